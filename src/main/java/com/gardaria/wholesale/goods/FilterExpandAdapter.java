/*
 * Drives an expandable filter panel in which each group is one filter category, and that group's
 * single child row is a grid of the category's options. getGroupView draws the category name, the
 * chosen option and an arrow, and records the holder by group position. getChildView gives the
 * grid a GridChildAdapter built over one of two data shapes. Tapping an option makes it the only
 * selected one, reports its key, value and name in a Bundle to the onItemClickListener, and writes
 * its name into the group label and the category's selectSort. setSelectGroup lets the owner set
 * that label from outside.
 */
package com.gardaria.wholesale.goods;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.category.CategoryData;
import com.gardaria.wholesale.bean.category.ChildList;
import com.gardaria.wholesale.bean.category.GroupList;
import com.gardaria.wholesale.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

class FilterExpandAdapter extends BaseExpandableListAdapter {
    
    private Activity activity;
    /**
     * The category list supplied by the owner, changed in place. Taps write selectSort on
     * categories and select flags on option objects.
     */
    private ArrayList<CategoryData> categoryList;
    /**
     * Holders indexed by group position, filled by getGroupView. setSelectGroup and
     * setItemSelectValue read from it, so a group must have been drawn before its label can be
     * set.
     */
    private List<GroupViewHolder> groupViewHolderList = new ArrayList<>();
    /**
     * Optional. Without it, taps still move the selection, but nothing is reported and the group
     * label is not updated.
     */
    private onItemClickListener onItemClick;

    public FilterExpandAdapter(ArrayList<CategoryData> categoryList, Activity activity) {
        this.activity = activity;
        this.categoryList = categoryList;
    }

    @Override
    public int getGroupCount() {
        // A null list shows no groups.
        return categoryList == null ? 0 : categoryList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // One child per group: the whole option set sits in one grid row, not one row per option.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return categoryList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Options come in one of two shapes. When the first entry has no inner list, the top-level
        // entries are the options; otherwise the first entry's inner list holds them. A group
        // whose list is null gives null.
        CategoryData data = categoryList.get(i);
        if (data != null) {
            if (data.getList() != null) {
                if (data.getList().get(0).getList() == null) {
                    return data.getList().get(i1);
                } else {
                    return data.getList().get(0).getList().get(i1);
                }
            }
        }
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        if (view == null) {
            groupViewHolder = new GroupViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_expand_group, viewGroup, false);
            groupViewHolder.tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            groupViewHolder.tv_select = (TextView) view.findViewById(R.id.tv_select);
            groupViewHolder.iv_select = (ImageView) view.findViewById(R.id.iv_select);
            groupViewHolder.ll_item_group = (LinearLayout) view.findViewById(R.id.ll_item_group);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        CategoryData data = categoryList.get(i);
        // Sort and brand groups get a fixed arrow image, while other groups get a selector image.
        // In both cases the selected state follows the expanded flag b.
        if ("sort".equals(data.getKey()) || "brand".equals(data.getKey())) {
            groupViewHolder.iv_select.setImageResource(R.drawable.icon_filter_arrow_1);
        } else {
            groupViewHolder.iv_select.setImageResource(R.drawable.selector_expand_open);
        }
        if (b) {
            groupViewHolder.iv_select.setSelected(true);
        } else {
            groupViewHolder.iv_select.setSelected(false);
        }
        // The label is reset to empty when nothing is chosen, because a recycled view may still
        // show another group's choice.
        if (!TextUtils.isEmpty(data.getSelectSort())) {
            groupViewHolder.tv_select.setText(data.getSelectSort());
        }else {
            groupViewHolder.tv_select.setText("");
        }
        groupViewHolder.tv_remark.setText(data.getRemark());
        // The list is padded up to position i and the entry at i is replaced, so a lookup by group
        // position returns the holder last drawn for that group.
        while (groupViewHolderList.size() <= i) {
            groupViewHolderList.add(null);
        }
        groupViewHolderList.set(i, groupViewHolder);
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        if (view == null) {
            childViewHolder = new ChildViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_expand_child, viewGroup, false);
            childViewHolder.gridView = (MyGridView) view.findViewById(R.id.grid_child);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        CategoryData data = categoryList.get(i);
        // This uses the same shape test as getChild: a missing inner list means the top-level
        // entries are the options. A missing or empty list shows an empty grid.
        if (data.getList() == null || data.getList().isEmpty() || data.getList().get(0).getList() == null) {
            // The first constructor receives the top-level entries, or an empty list when there
            // are none; the second receives the first entry's inner list. A new grid adapter is
            // made on every draw.
            childViewHolder.gridView.setAdapter(new GridChildAdapter(i, data.getList() == null ? new ArrayList<GroupList>() : data.getList(), data.getKey()));
        } else {
            childViewHolder.gridView.setAdapter(new GridChildAdapter(i, data.getKey(), data.getList().get(0).getList()));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
    
    public interface onItemClickListener {
        void onClick(Bundle bundle);
    }

    public void setOnItemClickListener(onItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setSelectGroup(int groupPosition, String remark) {
        // Updates both the drawn label and the model, so the text survives a redraw through
        // selectSort. The holder for groupPosition must already be recorded.
        groupViewHolderList.get(groupPosition).tv_select.setText(remark);
        categoryList.get(groupPosition).setSelectSort(remark);
        notifyDataSetChanged();
    }

    /**
     * Adapter for one group's option grid. isFirst tells which list it holds, and only that list
     * is set.
     */
    private class GridChildAdapter extends BaseAdapter {

        private String key;
        /**
         * True for top-level GroupList options, and false once the ChildList constructor has run.
         */
        boolean isFirst = true;
        ArrayList<GroupList> inFirstList;
        ArrayList<ChildList> inSecondList;
        int groupPosition;

        public GridChildAdapter(int groupPosition, ArrayList<GroupList> list, String key) {
            this.key = key;
            this.inFirstList = list;
            this.groupPosition = groupPosition;
        }

        public GridChildAdapter(int groupPosition, String key, ArrayList<ChildList> list) {
            isFirst = false;
            this.key = key;
            this.inSecondList = list;
            this.groupPosition = groupPosition;
        }

        @Override
        public int getCount() {
            if (isFirst) {
                return inFirstList.size();
            }
            return inSecondList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ItemViewHolder holder;
            if (view == null) {
                holder = new ItemViewHolder();
                view = LayoutInflater.from(activity).inflate(R.layout.item_expand_grid, viewGroup, false);
                holder.itemText = (TextView) view.findViewById(R.id.tv_grid_item);
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder) view.getTag();
            }
            // Top-level options take their text by the group key: gsname for sort, attrname for
            // price. Any other key leaves the text untouched.
            if (isFirst) {
                GroupList data = inFirstList.get(i);
                if ("sort".equals(key)) {
                    holder.itemText.setText(data.getGsname());
                } else if ("price".equals(key)) {
                    holder.itemText.setText(data.getAttrname());
                }
                if (data.isSelect()) {
                    holder.itemText.setSelected(true);
                } else {
                    holder.itemText.setSelected(false);
                }
            } else {
                // Inner options use each item's own key: gbname for brand items, attrname for
                // every other item.
                ChildList data = inSecondList.get(i);
                if ("brand".equals(data.getKey())) {
                    holder.itemText.setText(data.getGbname());
                } else {
                    holder.itemText.setText(data.getAttrname());
                }
                if (data.isSelect()) {
                    holder.itemText.setSelected(true);
                } else {
                    holder.itemText.setSelected(false);
                }

            }
            // A tap first makes this the only selected option, then reports it and updates the
            // label, then redraws the grid so the highlight moves.
            holder.itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setItemSelectState(i);
                    setItemSelectValue(i, groupPosition);
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        private void setItemSelectState(int currentPosition) {
            // Single selection: tapping option 2 of 4 sets option 2 to true and options 0, 1 and 3
            // to false.
            if (isFirst) {
                for (int i = 0; i < inFirstList.size(); i++) {
                    if (i == currentPosition) {
                        inFirstList.get(i).setSelect(true);
                    } else {
                        inFirstList.get(i).setSelect(false);
                    }
                }
            } else {
                for (int i = 0; i < inSecondList.size(); i++) {
                    if (i == currentPosition) {
                        inSecondList.get(i).setSelect(true);
                    } else {
                        inSecondList.get(i).setSelect(false);
                    }
                }
            }
        }

        private void setItemSelectValue(int currentPosition, int groupPosition) {
            if (onItemClick == null) {
                return;
            }
            // Top-level options branch on the item's own key here, while getView uses the group's
            // key. A top-level item whose key is neither sort nor price reports nothing and leaves
            // selectSort null, which is then written to the label.
            String selectSort = null;
            if (isFirst) {
                GroupList data = inFirstList.get(currentPosition);
                if ("sort".equals(data.getKey())) {
                    selectSort = data.getGsname();
                    Bundle bundle = new Bundle();
                    bundle.putString("Key", data.getKey());
                    bundle.putString("Value", data.getGsid());
                    bundle.putString("Name", data.getGsname());
                    onItemClick.onClick(bundle);
                } else if ("price".equals(data.getKey())) {
                    selectSort = data.getAttrname();
                    Bundle bundle = new Bundle();
                    // Price reports the literal key price, with the attribute value as Value.
                    bundle.putString("Key", "price");
                    bundle.putString("Value", data.getAttrvalue());
                    bundle.putString("Name", data.getAttrname());
                    onItemClick.onClick(bundle);
                }
            } else {
                ChildList data = inSecondList.get(currentPosition);
                if ("brand".equals(data.getKey())) {
                    selectSort = data.getGbname();
                    Bundle bundle = new Bundle();
                    bundle.putString("Key", data.getKey());
                    bundle.putString("Value", data.getGbid());
                    bundle.putString("Name", data.getGbname());
                    onItemClick.onClick(bundle);
                } else {
                    selectSort = data.getAttrname();
                    Bundle bundle = new Bundle();
                    bundle.putString("Key", data.getKey());
                    bundle.putString("Value", data.getAttrid());
                    bundle.putString("Name", data.getAttrname());
                    // Only generic attribute options also put GroupPosition in the Bundle.
                    bundle.putInt("GroupPosition", groupPosition);
                    onItemClick.onClick(bundle);
                }
            }
            // The chosen name goes into both the drawn label and the category's selectSort, so
            // getGroupView still shows it after a redraw.
            groupViewHolderList.get(groupPosition).tv_select.setText(selectSort);
            categoryList.get(groupPosition).setSelectSort(selectSort);
        }
    }

    /**
     * The holder classes cache looked-up views in a recycled view's tag, so redraws skip
     * findViewById.
     */
    class ItemViewHolder {
        TextView itemText;
    }


    class ChildViewHolder {
        MyGridView gridView;
    }

    class GroupViewHolder {
        LinearLayout ll_item_group;
        ImageView iv_select;
        TextView tv_select;
        TextView tv_remark;
    }
}

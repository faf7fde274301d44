/*
 * Shows search history as an expandable list: each group is one history entry whose name fills the
 * header, and each group has exactly one child row holding a five-column grid of that group's
 * items. An edit flag, set through setEdit, shows a select-all icon on each group and is passed to
 * every child grid. Selection lives on the item beans, so the group toggle, selectAll and
 * getSelectItems all read and write the same hasSelect flags. Each change calls
 * notifyDataSetChanged, so headers and grids are rebuilt from those flags.
 */
package com.gardaria.wholesale.activity.search;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.search.SearchHistoryBean;
import com.gardaria.wholesale.listener.OnClickListener;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryExpandAdapter extends BaseExpandableListAdapter {
    private List<SearchHistoryBean.SearchHistoryBeanData> dataList;
    private Context context;
    private boolean isEdit;

    public HistoryExpandAdapter(Context context, List<SearchHistoryBean.SearchHistoryBeanData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getGroupCount() {
        // A null list is reported as zero groups, so the view shows nothing instead of failing on
        // size().
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group, even when the group has no items: the whole item list is drawn
        // inside that single child's RecyclerView, not as separate rows.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHolder;
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_search_group, parent, false);
            groupViewHolder.searchTime = convertView.findViewById(R.id.searchTime);
            groupViewHolder.expandImg = convertView.findViewById(R.id.expandImg);
            groupViewHolder.chooseAllImg = convertView.findViewById(R.id.chooseAllImg);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        if (isExpanded)
            groupViewHolder.expandImg.setSelected(true);
        else groupViewHolder.expandImg.setSelected(false);

        if (isEdit)
            groupViewHolder.chooseAllImg.setVisibility(View.VISIBLE);
        else groupViewHolder.chooseAllImg.setVisibility(View.GONE);
        // Recomputed on every bind, so the header icon follows item selections changed elsewhere,
        // for example by selectAll.
        groupViewHolder.chooseAllImg.setSelected(isGroupAllSelected(groupPosition));

        // A new listener is set on each bind because recycled headers move between groups; an old
        // listener would still toggle the group it was first bound to.
        groupViewHolder.chooseAllImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whether every item in the group is already selected drives the toggle: all items
                // in the group take the opposite of that state before the click.
                boolean hasSelect = isGroupAllSelected(groupPosition);
                groupViewHolder.chooseAllImg.setSelected(!hasSelect);
                List<SearchHistoryBean.SearchHistoryBeanData.ItemsBean> itemsBeans = dataList.get(groupPosition).getItems();
                for (int i = 0; i < itemsBeans.size(); i++)
                    itemsBeans.get(i).setHasSelect(!hasSelect);
                // Triggers a rebind, so this group's child grid is rebuilt with the new flags.
                notifyDataSetChanged();
            }
        });
        groupViewHolder.searchTime.setText(dataList.get(groupPosition).getName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_search_child, parent, false);
            childViewHolder.historyChildRv = convertView.findViewById(R.id.historyChildRv);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // A fresh layout manager and adapter are set on every bind, so a recycled row always shows
        // the current group's items and the current edit flag.
        childViewHolder.historyChildRv.setLayoutManager(new GridLayoutManager(context, 5));
        childViewHolder.historyChildRv.setAdapter(new ChildHistoryAdapter(context, dataList.get(groupPosition).getItems(), isEdit));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * True only when the group has at least one item and every item is selected. An empty group
     * counts as not selected, so after a click its icon is redrawn unselected.
     */
    private boolean isGroupAllSelected(int groupPosition) {
        List<SearchHistoryBean.SearchHistoryBeanData.ItemsBean> itemsBeans = dataList.get(groupPosition).getItems();
        if (itemsBeans.isEmpty())
            return false;
        for (int i = 0; i < itemsBeans.size(); i++)
            if (!itemsBeans.get(i).isHasSelect())
                return false;
        return true;
    }

    class GroupViewHolder {
        TextView searchTime;
        ImageView expandImg;
        ImageView chooseAllImg;
    }

    class ChildViewHolder {
        RecyclerView historyChildRv;
    }

    /**
     * Edit mode changes only whether the select-all icons show and which edit flag new child
     * adapters get; selection flags are left as they are.
     */
    public void setEdit(Boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Sets every item in every group to the given value and redraws: true selects all, false
     * clears all.
     */
    public void selectAll(Boolean bean) {
        for (int i = 0; i < dataList.size(); i++)
            for (int j = 0; j < dataList.get(i).getItems().size(); j++)
                dataList.get(i).getItems().get(j).setHasSelect(bean);
        notifyDataSetChanged();
    }

    /**
     * Collects the encryptionid of each selected item, group by group in list order, and joins
     * them through StringUtil.listToString; with nothing selected an empty list is passed.
     */
    public String getSelectItems() {
        List<String> itemList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++)
            for (int j = 0; j < dataList.get(i).getItems().size(); j++)
                if (dataList.get(i).getItems().get(j).isHasSelect())
                    itemList.add(dataList.get(i).getItems().get(j).getEncryptionid());

        return StringUtil.listToString(itemList);
    }
}

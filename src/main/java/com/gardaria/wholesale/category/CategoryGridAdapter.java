/*
 * Backs a grid of style items with two tap behaviors. With a listener, it works as a filter: a
 * tick and the root's selected state follow each StyleItem's own select flag. Flags toggle freely
 * when is_multiple is 1; otherwise at most one item stays selected and is reported to the
 * listener. Without a listener, a tap builds GoodsParams from the item's id and name and opens the
 * goods list.
 */
package com.gardaria.wholesale.category;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.category.StyleItem;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.listener.OnItemClickListener;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

class CategoryGridAdapter extends BaseAdapter {

    private Activity activity;
    private OnItemClickListener listener;
    private ArrayList<StyleItem> styleList;
    /**
     * Fallback attribute key for items whose own key is empty.
     */
    private String groupKey;
    private int is_multiple;

    public CategoryGridAdapter(OnItemClickListener listener, Activity activity, ArrayList<StyleItem> styleList, String groupKey, int is_multiple) {
        this.activity = activity;
        this.listener = listener;
        // The list is kept by reference, so selection changes are written straight into the
        // caller's StyleItem objects.
        this.styleList = styleList;
        this.groupKey = groupKey;
        this.is_multiple = is_multiple;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return styleList == null ? 0 : styleList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GridViewHolder holder;
        if (view == null) {
            holder = new GridViewHolder();
            view = View.inflate(activity, R.layout.item_sort_grid, null);
            holder.ll_sort_root = (LinearLayout) view.findViewById(R.id.ll_sort_root);
            holder.type_image = (ImageView) view.findViewById(R.id.type_image_item);
            holder.type_text = (TextView) view.findViewById(R.id.type_text_item);
            holder.hookIcon = (ImageView) view.findViewById(R.id.hookIcon);
            view.setTag(holder);
        } else {
            holder = (GridViewHolder) view.getTag();
        }

        // Captured by the click handler, which is set again on every call so a recycled cell acts
        // on its current item.
        final StyleItem bean = styleList.get(position);

        holder.type_text.setText(bean.getAttrname());
        ImageLoaderUtil.show(activity, bean.getAttrimage(), holder.type_image);

        // Selection state is drawn only in filter mode; setSelected marks the root selected for
        // state-based drawing.
        if (listener != null) {
            holder.ll_sort_root.setSelected(bean.isSelect());
            if (bean.isSelect()) {
                holder.hookIcon.setVisibility(View.VISIBLE);
            } else {
                holder.hookIcon.setVisibility(View.GONE);
            }
        }

        GridViewHolder finalHolder = holder;
        holder.ll_sort_root.setOnClickListener((View v) -> {
            if (listener != null) {
                if (is_multiple == 1) { // 多选
                    // Multiple mode updates only this cell and calls no listener; the choices stay
                    // on the StyleItem flags.
                    bean.setSelect(!bean.isSelect());
                    finalHolder.ll_sort_root.setSelected(bean.isSelect());
                    if (bean.isSelect()) {
                        finalHolder.hookIcon.setVisibility(View.VISIBLE);
                    } else {
                        finalHolder.hookIcon.setVisibility(View.GONE);
                    }
                } else { // 单选
                    // Single mode flips the tapped item and clears the rest. If item 0 is chosen,
                    // tapping item 2 leaves only 2 selected, and tapping 2 again leaves none. The
                    // grid is redrawn before the item goes to the listener.
                    for (int j = 0; j < styleList.size(); j++) {
                        if (j == position) {
                            styleList.get(position).setSelect(!bean.isSelect());
                        } else {
                            styleList.get(j).setSelect(false);
                        }
                    }
                    notifyDataSetChanged();
                    listener.onItemClick(bean);
                }

            } else {
                GoodsParams mParams = new GoodsParams();
                String currKey = bean.getKey();
                // Items without their own key take the group's key. For key "style" with attrid x,
                // only setStyle(x) is called. An unknown key sets no filter field but still passes
                // the name.
                if (TextUtils.isEmpty(currKey))
                    currKey = groupKey;
                if ("space".equals(currKey)) {
                    mParams.setSpace(bean.getAttrid());
                } else if ("style".equals(currKey)) {
                    mParams.setStyle(bean.getAttrid());
                } else if ("prop".equals(currKey)) {
                    mParams.setProp(bean.getAttrid());
                }
                mParams.setSelectValue(bean.getAttrname());
                Intent intent = new Intent(activity, GoodsListActivity.class);
                intent.putExtra("DATA", mParams);
                activity.startActivity(intent);
            }
        });

        return view;
    }

    public class GridViewHolder {
        public LinearLayout ll_sort_root;
        public ImageView type_image;
        public TextView type_text;
        public ImageView hookIcon;
    }
}

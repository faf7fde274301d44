/*
 * Fills a grid of price ranges, each with an image, a name and a check mark, and handles taps in
 * one of two modes depending on whether a listener was given. With a listener, a tap makes the
 * item the single selection, or clears it if it was already selected, redraws the grid and passes
 * the item to the listener. Without one, the item's attrvalue is split into a minimum and maximum
 * price and GoodsListActivity is started with those values.
 */
package com.gardaria.wholesale.category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.category.StyleItem;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.listener.OnItemClickListener;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

class CategoryPriceAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<StyleItem> priceList;
    private OnItemClickListener listener;

    public CategoryPriceAdapter(OnItemClickListener listener, Activity activity, ArrayList<StyleItem> priceList) {
        this.activity = activity;
        this.listener = listener;
        this.priceList = priceList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not asked for any item.
        return priceList == null ? 0 : priceList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        PriceViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new PriceViewHolder();
            // Inflated without a parent, so the root view of the item layout takes no layout
            // parameters from the grid.
            view = View.inflate(activity, R.layout.classify_price_grid_item, null);
            viewHolder.click_frame = (FrameLayout) view.findViewById(R.id.click_frame_grid_item);
            viewHolder.price_image = (ImageView) view.findViewById(R.id.price_image_grid_item);
            viewHolder.price_text = (TextView) view.findViewById(R.id.price_text_grid_item);
            viewHolder.priceHook = (ImageView) view.findViewById(R.id.priceHook);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (PriceViewHolder) view.getTag();
        }
        final StyleItem styleItem = priceList.get(position);
        ImageLoaderUtil.show(activity, styleItem.getAttrimage(), viewHolder.price_image);
        viewHolder.price_text.setText(styleItem.getAttrname());
        //有点击回调且已选中时显示勾选标记
        if (listener != null && styleItem.isSelect()) {
            viewHolder.priceHook.setVisibility(View.VISIBLE);
        } else {
            viewHolder.priceHook.setVisibility(View.GONE);
        }

        // A new click listener replaces the old one on every bind, so a recycled view acts on its
        // current position and item.
        viewHolder.click_frame.setOnClickListener(v -> {
            if (listener != null) {
                //价格单选
                for (int i = 0; i < priceList.size(); i++) {
                    if (i == position) {
                        styleItem.setSelect(!styleItem.isSelect());
                    } else {
                        priceList.get(i).setSelect(false);
                    }
                }
                notifyDataSetChanged();

                // The listener receives the item even when the tap just cleared it, so isSelect
                // tells a selection from a deselection.
                listener.onItemClick(styleItem);
            } else {
                //无回调时按价格区间跳转商品列表
                GoodsParams goodsParams = new GoodsParams();
                String attrvalue = styleItem.getAttrvalue();
                if (attrvalue != null) {
                    // Example: 100-200 gives min 100 and max 200, while 500 or 500- gives only min
                    // 500, since split drops trailing empty strings.
                    String[] split = attrvalue.split("-");
                    goodsParams.setPricemin(split[0]);
                    if (split.length > 1) {
                        goodsParams.setPricemax(split[1]);
                    }
                    goodsParams.setSelectValue(attrvalue);
                }
                Intent intent = new Intent(activity, GoodsListActivity.class);
                // The params travel as the DATA extra, which requires GoodsParams to be
                // Serializable or Parcelable.
                intent.putExtra("DATA", goodsParams);
                activity.startActivity(intent);
            }
        });
        return view;
    }

    private class PriceViewHolder {
        public FrameLayout click_frame;
        public ImageView price_image;
        public TextView price_text;
        public ImageView priceHook;
    }
}

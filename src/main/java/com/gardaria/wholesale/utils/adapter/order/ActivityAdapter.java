/*
 * Lists the promotion activities offered for an order's goods, showing each one's type name,
 * description and an icon that marks whether it is the activity currently applied. Tapping a row
 * builds a JSON object from the goods id, activity type and activity id and hands it to the
 * hosting OrderConfirmActivity through onActivitySelect, with a flag that selects an activity not
 * yet applied or cancels the one that is. Row views are recycled through a ViewHolder kept in each
 * view's tag.
 */
package com.gardaria.wholesale.utils.adapter.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.goods.GoodsActivity;
import com.gardaria.wholesale.order.OrderConfirmActivity;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAdapter extends ViewAdapter {
    public Activity activity;
    public ArrayList<GoodsActivity> goodsActivityArr;
    /**
     * Reassigned on every getView call, so it only refers to the row currently being bound.
     */
    public ViewHolder mViewHolder;
    public ActivityListener mListener;

    public ActivityAdapter(Activity activity, ArrayList<GoodsActivity> goodsActivityArr) {
        this.activity = activity;
        this.goodsActivityArr = goodsActivityArr;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before the data arrives.
        return goodsActivityArr == null ? 0 : goodsActivityArr.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0 for every position, so callers must read rows
        // from goodsActivityArr directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh view is inflated with attachToRoot false so the parent supplies layout params
        // without adding the view; the holder goes into the tag so recycled views skip the
        // findViewById lookups.
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.activity_list_item, parent, false);
            mViewHolder.click_linear = (LinearLayout) view.findViewById(R.id.click_linear_item);
            mViewHolder.activity_text = (TextView) view.findViewById(R.id.activity_text_item);
            mViewHolder.activity_image = (ImageView) view.findViewById(R.id.activity_image_item);
            mViewHolder.details_text = (TextView) view.findViewById(R.id.details_text_item);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // Final so the click listener below captures this row's own item rather than whatever the
        // field holds later.
        final GoodsActivity goodsActivity = goodsActivityArr.get(position);

        //促销类型
        mViewHolder.activity_text.setText("" + goodsActivity.getType_name());
        //活动说明
        mViewHolder.details_text.setText("" + goodsActivity.getInfo_rem());

        // The icon must be set in both branches, because a recycled view may still show the
        // previous row's icon.
        if (goodsActivity.is_current_activity()) {
            mViewHolder.activity_image.setImageResource(R.mipmap.shop_sel);
        } else {
            mViewHolder.activity_image.setImageResource(R.mipmap.shop);
        }

        // A new listener is built on each bind and replaces the old one, so a recycled row never
        // fires for the item it showed before.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps only act when the host is an OrderConfirmActivity; under any other activity
                // the click does nothing.
                if (activity instanceof OrderConfirmActivity) {
                    JSONObject object = new JSONObject();
                    try {
                        //商品ID
                        object.put("goodspriceid", goodsActivity.getGoods_id());
                        //活动类型
                        object.put("type", goodsActivity.getType());
                        //活动ID
                        object.put("activeid", goodsActivity.getId());
                        // 判断是取消活动还是选择活动
                        ((OrderConfirmActivity) activity).onActivitySelect(!goodsActivity.is_current_activity(), goodsActivity.getGoods_id(), object);
                    } catch (JSONException e) {
                        // On a JSONException the error is only printed and onActivitySelect is not
                        // called, so the selection stays unchanged.
                        e.printStackTrace();
                    }
                }
            }
        };
        mViewHolder.click_linear.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * Stores the callback in mListener, replacing any earlier one.
     */
    public void setActivityListener(ActivityListener listener) {
        this.mListener = listener;
    }

    public interface ActivityListener {
        void onActivity(Bundle bundle);
    }

    /**
     * Caches the four child views of one row so a recycled view is bound without new lookups.
     */
    private class ViewHolder {
        public LinearLayout click_linear;
        public TextView activity_text;
        public ImageView activity_image;
        public TextView details_text;
    }
}

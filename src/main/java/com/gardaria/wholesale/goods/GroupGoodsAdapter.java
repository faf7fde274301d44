/*
 * Binds one promotion product to each grid cell of the group goods screen. Each bind writes the
 * name, price, sales, SKU and image from the item, and shows or hides the saving text, activity
 * icon and video mark. When the item carries group-buy data, the bind also overwrites the sales
 * text and fills the currency name, group size and progress bar. The preview flag, fixed at
 * construction, recolours the cell green and shows the preview mark. Tapping a cell opens the
 * goods detail screen for that item.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.AttestUtil;
import com.gardaria.wholesale.bean.goods.GoodsActivity;
import com.gardaria.wholesale.bean.goods.GoodsListItem;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.List;

/*
* 拼团爆款Adapter
*/

public class GroupGoodsAdapter extends SolidRVBaseAdapter<GoodsListItem> {
    /**
     * Set once in the constructor, so every cell of this adapter gets the same styling.
     */
    private boolean isNextGroup;

    public GroupGoodsAdapter(Context context, boolean isNextGroup, List<GoodsListItem> list) {
        super(context, list);
        this.isNextGroup = isNextGroup;
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_group_goods;
    }


    @Override
    public void onBindDataToView(final SolidRVBaseAdapter<GoodsListItem>.SolidCommonViewHolder holder, final GoodsListItem bean, int position) {

        // The green styling is only applied, never undone; this is consistent because all cells of
        // one adapter are in the same mode.
        if (isNextGroup) {
            holder.getView(R.id.iv_group_preview).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_goods_price)).setTextColor(ContextCompat.getColor(mContext, R.color.green_next_group));
            ((TextView) holder.getView(R.id.tv_money_name)).setTextColor(ContextCompat.getColor(mContext, R.color.green_next_group));
            ((TextView) holder.getView(R.id.tv_has_sale)).setTextColor(ContextCompat.getColor(mContext, R.color.green_next_group));
            ((TextView) holder.getView(R.id.tv_save_money)).setTextColor(ContextCompat.getColor(mContext, R.color.green_next_group));

            (((ProgressBar) holder.getView(R.id.pb_group_list))).setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progress_bg_group_next));
        }
        // Example: brand Pine and name Rake give 【Pine】Rake.
        holder.setText(R.id.tv_goods_name, "【" + bean.getGbrandname() + "】" + bean.getGname());
        holder.setText(R.id.tv_goods_price, "¥" + (AttestUtil.price(mContext, bean.getGpprice())));//价格
        // This sales text is replaced further down whenever the item has group-buy data.
        holder.setText(R.id.tv_has_sale, "已成交" + bean.getSellcount());//已售数量
        holder.setText(R.id.tv_goods_sku, StringUtil.getSkuValue(bean.getGpskuvalue()));

        ImageView iv_group = (ImageView) holder.getView(R.id.iv_group_icon);//商品图片
        ImageLoaderUtil.show(mContext, bean.getGpimage(), iv_group);


        //节省价格
        if (!TextUtils.isEmpty(bean.getSavemoney())) {
            holder.getView(R.id.tv_save_money).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_save_money, bean.getSavemoney());
        } else {
            holder.getView(R.id.tv_save_money).setVisibility(View.GONE);
        }

        //活动图标
        ImageView iv_activity = (ImageView) holder.getView(R.id.iv_activity_img);
        if (!TextUtils.isEmpty(bean.getActivity_img_right())) {
            iv_activity.setVisibility(View.VISIBLE);
            ImageLoaderUtil.show(mContext, bean.getActivity_img_right(), iv_activity);
        } else {
            iv_activity.setVisibility(View.GONE);
        }

        //拼团活动信息
        GoodsActivity goods_activity = bean.getGoods_activity();
        if (goods_activity != null) {
            holder.setText(R.id.tv_money_name, goods_activity.getMoneyname());
            String becom_num = goods_activity.getTbnum();

            holder.setText(R.id.tv_has_sale, "已成交" + goods_activity.getTbsellnumber());
            holder.setText(R.id.tv_become_group, becom_num + "成团");


            // The cast drops any fractional part, so 66.7 would show as 66 on the bar.
            int percent = (int) (goods_activity.getPercent());

            (((ProgressBar) holder.getView(R.id.pb_group_list))).setProgress(percent);
        }

        holder.setOnClickListener(R.id.ll_group, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The detail screen receives the item's gpid under the GOODS_ID key.
                intent.putExtra("GOODS_ID", bean.getGpid());
                mContext.startActivity(intent);
            }
        });
        (holder.getView(R.id.iv_hasVideo)).setVisibility(View.GONE);
        if (bean.getIsvideo() == 1) {
            (holder.getView(R.id.iv_hasVideo)).setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Binds GoodsListItem entries into a two-column goods list, filling name, price, sales, SKU, model
 * and image, plus an optional corner badge, preheat price, sample tag, notice banner, activity
 * icons and video marker. Each optional view is hidden or reset before the current item's data
 * decides whether to show it, so a reused holder does not keep the previous item's state. Tapping
 * a row opens GoodsDetailActivity for that item. Even and odd positions report different view
 * types.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.AttestUtil;
import com.gardaria.wholesale.bean.goods.GoodsListItem;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends SolidRVBaseAdapter<GoodsListItem> {

    /**
     * View type returned for even positions; getItemLayoutID also compares the position against
     * this value.
     */
    private int leftType = 0;
    private int rightType = 1;

    public GoodsAdapter(Context context, List<GoodsListItem> ls) {
        super(context, ls);
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, GoodsListItem bean, int position) {

        // 商品名称
        holder.setText(R.id.tv_goods_name, "【" + bean.getGbrandname() + "】" + bean.getGname());
        // 商品售价
        holder.setText(R.id.tv_goods_price, AttestUtil.price(mContext, bean.getGpprice()));
        // 销量
        holder.setText(R.id.tv_has_sale, "销量：" + bean.getSellcount());
        // 商品颜色SKU
        holder.setText(R.id.tv_goods_sku, StringUtil.getSkuValue(bean.getGpskuvalue()));
        // 商品型号
        holder.setText(R.id.tv_goods_bus, "型号：" + bean.getGbusnumber());
        // 角标
        ImageView cornerIcon = (ImageView) holder.getView(R.id.cornerIcon);
        String cornerIconPath = bean.getCorner_icon();
        // A null or empty corner_icon hides the badge; otherwise the badge is made visible and its
        // image is loaded.
        if (cornerIconPath == null || TextUtils.isEmpty(cornerIconPath)) {
            cornerIcon.setVisibility(View.GONE);
        } else {
            cornerIcon.setVisibility(View.VISIBLE);
            ImageLoaderUtil.show(mContext, cornerIconPath, cornerIcon);
        }
        // 预热价控件
        if ("1".equals(bean.getIs_booking())) {
            // Reached only when is_booking is exactly the string "1"; any other value, including
            // null, takes the branch that hides the preheat row.
            holder.getView(R.id.ll_preheat).setVisibility(View.VISIBLE);
            // 预热图标
            ImageLoaderUtil.showWithNoHolder(mContext, bean.getGoods_activity_moneyname(), (ImageView) holder.getView(R.id.iv_preheat_icon));
            // The preheat price is built here with a "¥" prefix, while the main price goes through
            // AttestUtil.price.
            holder.setText(R.id.tv_preheat_price, "¥" + bean.getForenotice_money());
        } else {
            holder.getView(R.id.ll_preheat).setVisibility(View.GONE);
        }

        // 商品图片
        ImageLoaderUtil.show(mContext, bean.getGpimage(), (ImageView) holder.getView(R.id.iv_goods_img));

        if (!TextUtils.isEmpty(bean.getMoney_name()))
            holder.setText(R.id.tv_moneyName, bean.getMoney_name());

        TextView sampleButton = (TextView) holder.getView(R.id.tv_sample_text);
        // The sample tag starts hidden and is shown below only when the item has a sample whose
        // text is non-null.
        sampleButton.setVisibility(View.GONE);
        RecyclerView dynRecycler = (RecyclerView) holder.getView(R.id.dynRecycler);
        if (bean.getSample() != null && bean.getSample().getText() != null) {
            // Status 1 uses the sample_can_use colour; every other status uses sample_has_use.
            if (bean.getSample().getStatus() == 1) {
                sampleButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sample_can_use));
            } else {
                sampleButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sample_has_use));
            }
            sampleButton.setVisibility(View.VISIBLE);
            sampleButton.setText(bean.getSample().getText());
        }

        // The notice starts hidden; when propaganda_text is non-empty it is shown and the sample
        // tag is hidden again, so the notice wins when an item has both.
        holder.getView(R.id.tv_notice).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getPropaganda_text())) {
            String noticeColor = bean.getForenotice_bg_color();
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, for
            // example "#GG0000". An empty or malformed value keeps the current background.
            if (!TextUtils.isEmpty(noticeColor)) {
                try {
                    holder.getView(R.id.tv_notice).setBackgroundColor(Color.parseColor(noticeColor));
                } catch (IllegalArgumentException ignored) {
                }
            }
            holder.getView(R.id.tv_notice).setVisibility(View.VISIBLE);
            sampleButton.setVisibility(View.GONE);
            holder.setText(R.id.tv_notice, bean.getPropaganda_text());
        }

        // The right-side activity image is shown and loaded only for a non-empty URL, and hidden
        // otherwise.
        if (!TextUtils.isEmpty(bean.getGoods_activity_img_right())) {
            holder.getView(R.id.iv_activity_img).setVisibility(View.VISIBLE);
            ImageLoaderUtil.showWithNoHolder(mContext, bean.getGoods_activity_img_right(), (ImageView) holder.getView(R.id.iv_activity_img));
        } else {
            holder.getView(R.id.iv_activity_img).setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE, so the icon strip keeps its space in the row even when the
        // item has no icons.
        dynRecycler.setVisibility(View.INVISIBLE);

        ArrayList<String> icons = bean.getGoods_activity_img();
        if (icons != null && icons.size() > 0) {
            dynRecycler.setVisibility(View.VISIBLE);
            // Each bind with icons installs a new horizontal layout manager and a new
            // SmallIconAdapter over goods_activity_img.
            dynRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            dynRecycler.setAdapter(new SmallIconAdapter(mContext, bean.getGoods_activity_img()));
        }

        // 点击事件
        holder.setOnClickListener(R.id.ll_goods_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's bean, so the detail screen receives the gpid
                // of the item currently shown in the row, under the "GOODS_ID" extra.
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", bean.getGpid());
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.iv_hasVideo).setVisibility(View.GONE);
        // The video marker is shown only when isvideo equals 1.
        if (bean.getIsvideo() == 1)
            holder.getView(R.id.iv_hasVideo).setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemLayoutID(int position) {
        if (position == leftType)
            return R.layout.item_home_goods_list;
        else
            return R.layout.item_home_goods_list_right;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 3 gives 3 % 2 == 1 and so rightType (1), while position 4 gives
        // leftType (0).
        if (position % 2 == 1) {
            return rightType;
        } else {
            return leftType;
        }
    }

}

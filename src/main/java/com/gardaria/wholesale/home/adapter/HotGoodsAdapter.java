/*
 * Shows hot-selling goods in a RecyclerView. Each bind fills one row from a GoodsListItem: name,
 * price with a yen sign, image, region label, preheat icon and price, an activity image, a corner
 * icon, sku text and a video badge. Each optional part is set to shown or hidden on every bind,
 * because holders are recycled and would otherwise keep the previous item's state. Tapping a row
 * opens the goods detail screen with the item's id.
 */
package com.gardaria.wholesale.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.AttestUtil;
import com.gardaria.wholesale.bean.goods.GoodsListItem;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;

/**
 * 首页热销产品
 */
public class HotGoodsAdapter extends RecyclerView.Adapter<HotGoodsAdapter.HotViewHolder> {
    /**
     * This may be null. getItemCount then reports zero rows, so no bind happens.
     */
    private ArrayList<GoodsListItem> goodsList;
    private Context context;

    public HotGoodsAdapter(Context context, ArrayList<GoodsListItem> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public HotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_hot, parent, false);
        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotViewHolder holder, int position) {
        final GoodsListItem goodsListItem = goodsList.get(position);
        holder.goodsName.setText(goodsListItem.getGname());
        // Here the yen sign is put in front of the formatted price.
        holder.goodsPrice.setText("¥" + AttestUtil.price(context, goodsListItem.getGpprice()));
        ImageLoaderUtil.show(context, goodsListItem.getGpimage(), holder.goodsImg);
        //设置区域
        if (!TextUtils.isEmpty(goodsListItem.getMoney_name())) {
            holder.tv_moneyName.setText(goodsListItem.getMoney_name());
        } else {
            holder.tv_moneyName.setText("");
        }
        //预热专场
        if ("1".equals(goodsListItem.getIs_booking())) {
            holder.iv_preheat_icon.setVisibility(View.VISIBLE);
            // The activity money-name value is loaded as the icon's image.
            ImageLoaderUtil.showWithNoHolder(context, goodsListItem.getGoods_activity_moneyname(), holder.iv_preheat_icon);
            holder.tv_preheat_price.setText("¥" + AttestUtil.price(context, goodsListItem.getForenotice_money()));
        } else {
            // INVISIBLE keeps the icon's space in the layout, so the row does not shift between
            // booked and unbooked items.
            holder.iv_preheat_icon.setVisibility(View.INVISIBLE);
            holder.tv_preheat_price.setText("");
        }
        //其他活动专区
        if (!TextUtils.isEmpty(goodsListItem.getGoods_activity_img_right())) {
            holder.iv_activity_img.setVisibility(View.VISIBLE);
            ImageLoaderUtil.showWithNoHolder(context, goodsListItem.getGoods_activity_img_right(), holder.iv_activity_img);
        } else {
            // GONE removes the activity image from the layout, unlike the preheat icon.
            holder.iv_activity_img.setVisibility(View.GONE);
        }
        //显示角标
        String cornerIcon = goodsListItem.getCorner_icon();

        // The corner icon is shown only for a non-null, non-empty value and is removed from the
        // layout otherwise.
        if (cornerIcon != null && !TextUtils.isEmpty(cornerIcon)) {
            holder.cornerIcon.setVisibility(View.VISIBLE);
            ImageLoaderUtil.showWithNoHolder(context, cornerIcon, holder.cornerIcon);
        } else {
            holder.cornerIcon.setVisibility(View.GONE);
        }

        //设置多规格的情况
        holder.goodsSku.setText(StringUtil.getSkuValue(goodsListItem.getGpskuvalue()));
        // The listener is set on each bind, so a recycled row opens the goods it now shows.
        holder.ll_hot_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", goodsListItem.getGpid());
                context.startActivity(intent);
            }
        });
        // The badge is hidden first, and only items with isvideo equal to 1 show it, so a reused
        // row never keeps a stale badge.
        holder.iv_hasVideo.setVisibility(View.GONE);
        if (goodsListItem.getIsvideo() == 1) { //视频图标显示判断
            holder.iv_hasVideo.setVisibility(View.VISIBLE);//显示视频图标
        }
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    public class HotViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_goods_price)
        TextView goodsPrice; //原价显示
        @Bind(R.id.tv_goods_sku)
        TextView goodsSku;
        @Bind(R.id.tv_goods_name)
        TextView goodsName;
        @Bind(R.id.iv_goods_img)
        ImageView goodsImg;
        @Bind(R.id.tv_save_money)
        TextView saveMoney;
        @Bind(R.id.iv_new_tag)
        ImageView newTag;//新品
        @Bind(R.id.ll_hot_item)
        LinearLayout ll_hot_item;
        @Bind(R.id.tv_moneyName)
        TextView tv_moneyName; //促销的区域

        @Bind(R.id.iv_preheat_icon)
        ImageView iv_preheat_icon; //预热专场的icon图标
        @Bind(R.id.tv_preheat_price)
        TextView tv_preheat_price; //预热专场的显示价格
        @Bind(R.id.tv_notice)
        TextView tv_notice;//注意事项
        @Bind(R.id.iv_activity_img)
        ImageView iv_activity_img;
        @Bind(R.id.cornerIcon)
        ImageView cornerIcon;//角标
        @Bind(R.id.iv_hasVideo)
        ImageView iv_hasVideo; //是否有视频的标识图标

        /**
         * Binding in the constructor fills every annotated field once per holder, before
         * onBindViewHolder first uses them.
         */
        public HotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

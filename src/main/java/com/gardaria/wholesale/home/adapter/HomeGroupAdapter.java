/*
 * Shows group-buy goods in RecyclerView rows and opens the goods detail screen when a row is
 * tapped. onCreateViewHolder inflates one layout per row, TeamViewHolder gets its views through
 * ButterKnife, and onBindViewHolder writes one ActivityGoods entry into them. The list is the
 * caller's own object, read by index on each bind and by size in getItemCount.
 */
package com.gardaria.wholesale.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.AttestUtil;
import com.gardaria.wholesale.bean.goods.GoodsActivity;
import com.gardaria.wholesale.bean.home.ActivityGoods;
import com.gardaria.wholesale.bean.home.SkuInfo;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeGroupAdapter extends RecyclerView.Adapter<HomeGroupAdapter.TeamViewHolder> {
    private Context mContext;
    private ArrayList<ActivityGoods> goodsList;

    public HomeGroupAdapter(Context mContext, ArrayList<ActivityGoods> goodsList) {
        this.mContext = mContext;
        this.goodsList = goodsList;
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_group, parent, false);
        return new TeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {

        // position indexes straight into goodsList, so it must be below the list's size.
        final ActivityGoods goods = goodsList.get(position);
        ImageLoaderUtil.show(mContext, goods.getGpimage(), holder.goodsImg);
        holder.goodsName.setText(goods.getGname());
        // Without an activity, hasSale keeps this presale text; with one, the sold count below
        // replaces it.
        holder.hasSale.setText(goods.getGpispresell());
        holder.goodsPrice.setText(AttestUtil.price(mContext, goods.getGpprice()));
        GoodsActivity goods_activity = goods.getGoods_activity();
        // Without an activity the money name, group size and progress are cleared, so a recycled
        // row does not keep the previous goods' values.
        if (goods_activity != null) {
            holder.tv_moneyName.setText(goods_activity.getMoneyname() + "¥");
            String tbnum = goods_activity.getTbnum();
            // With tbsellnumber 35 and tbnum 50, the row reads 已成交35件 and 50件成团.
            holder.hasSale.setText("已成交" + goods_activity.getTbsellnumber() + "件");
            holder.becomeGroup.setText(tbnum + "件成团");
            // The cast drops the fraction, so a percent of 67.9 sets progress 67. ProgressBar
            // clamps values outside its range.
            int percent = (int) goods_activity.getPercent();
            holder.progress.setProgress(percent);
        } else {
            holder.tv_moneyName.setText("");
            holder.becomeGroup.setText("");
            holder.progress.setProgress(0);
        }
        List<SkuInfo> gpskuvalue = goods.getGpskuvalue();
        holder.goodsSku.setText(StringUtil.getSkuValue(gpskuvalue));
        // Each bind replaces the listener. It captures this position's goods, whose gpid goes
        // under the "GOODS_ID" extra.
        holder.ll_group_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", goods.getGpid());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills all nine fields through the ViewBinder class in
     * this package, and throws if the layout lacks one.
     */
    public class TeamViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_img)
        ImageView goodsImg;
        @Bind(R.id.tv_goods_name)
        TextView goodsName;
        @Bind(R.id.tv_goods_sku)
        TextView goodsSku;
        @Bind(R.id.tv_goods_price)
        TextView goodsPrice;
        @Bind(R.id.tv_has_sale)
        TextView hasSale;
        @Bind(R.id.tv_can_group)
        TextView becomeGroup;
        @Bind(R.id.pb_group)
        ProgressBar progress;
        @Bind(R.id.ll_group_item)
        LinearLayout ll_group_item;
        @Bind(R.id.tv_moneyName)
        TextView tv_moneyName;

        public TeamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows the sub-items of a package, one per row, using the item_pack_goods layout.
 * SolidRVBaseAdapter inflates that layout into a holder and passes each holder with its bean to
 * onBindDataToView. Tapping a row opens the goods detail page for that sub-item's child goods
 * price id.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.bean.goods.PackGoodsBean;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.List;

/**
 * 套餐子商品列表：图片、名称、型号、规格、单价和数量；点击打开该子商品详情
 */
public class PackGoodsAdapter extends SolidRVBaseAdapter<PackGoodsBean> {

    public PackGoodsAdapter(Context context, List<PackGoodsBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_pack_goods;
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, final PackGoodsBean bean, int position) {
        // If the holder or the bean is null, binding is skipped entirely, and the click listener
        // is not set either.
        if (holder == null || bean == null) return;
        ImageLoaderUtil.show(mContext, bean.getImage(), (ImageView) holder.getView(R.id.packGoodsImage));
        holder.setText(R.id.packGoodsName, bean.getGoodsname());
        holder.setText(R.id.packGoodsBus, "型号：" + bean.getBusnumber());
        holder.setText(R.id.packGoodsSku, StringUtil.getSkuValue(bean.getSkuvalue()));
        // The price and count are joined as they come from the bean, with no formatting or
        // rounding. For example, a price of 12.5 and a num of 2 show as ¥12.5 and x2.
        holder.setText(R.id.packGoodsPrice, "¥" + bean.getPrice());
        holder.setText(R.id.packGoodsNum, "x" + bean.getNum());
        // A new listener is set on every bind, so a recycled row always opens the bean it was
        // bound to last. The bean parameter is final so that the anonymous class can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouting.INSTANCE.toGoodsDetailActivity(mContext, bean.getChildgoodspriceid());
            }
        });
    }
}

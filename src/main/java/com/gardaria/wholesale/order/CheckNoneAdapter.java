/*
 * Lists the goods of one CheckOrderInfoData order, with one row per OrderGoodsItem. Each row shows
 * the picture, title, model, sku text, price and count, plus an activity icon and a brand name
 * when they are present. Tapping the goods area opens GoodsDetailActivity for that goods id. Rows
 * whose state is Shipped, TheReceiptOfGoods or ToBeInstall show a logistics button that opens
 * LogisticsInfoActivity with the order and shipment fields; every other row hides its bottom
 * action bar.
 */
package com.gardaria.wholesale.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.logistics.LogisticsInfoActivity;
import com.gardaria.wholesale.bean.order.CheckOrderInfoData;
import com.gardaria.wholesale.bean.order.OrderGoodsItem;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.utils.RoundCornerImageView;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;

/**
 * 审核订单列表
 */

public class CheckNoneAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Used after construction only to supply the parent order number to the logistics screen.
     */
    private CheckOrderInfoData orderInfo;
    private ArrayList<OrderGoodsItem> orderList;

    /**
     * orderInfo must be non-null, because its goods list is read here; a null list makes the
     * adapter empty.
     */
    public CheckNoneAdapter(Context context, CheckOrderInfoData orderInfo) {
        this.mContext = context;
        this.orderInfo = orderInfo;
        orderList = this.orderInfo.getOrder_goods_list();
    }

    @Override
    public int getCount() {
        return orderList == null ? 0 : orderList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent; the holder is then cached as the view's tag so later binds
            // can reuse it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_info_list_item, null);
            holder.commodity_image = (RoundCornerImageView) convertView.findViewById(R.id.commodity_image_list_item);
            holder.title_text = (TextView) convertView.findViewById(R.id.title_text_list_item);
            holder.model_text = (TextView) convertView.findViewById(R.id.model_text_list_item);
            holder.spec_text = (TextView) convertView.findViewById(R.id.spec_text_list_item);
            holder.price_text = (TextView) convertView.findViewById(R.id.price_text_list_item);
            holder.num_text = (TextView) convertView.findViewById(R.id.total_text_list_item);
            holder.state_btn = (TextView) convertView.findViewById(R.id.state_btn_list_item);
            holder.operation_btn = (TextView) convertView.findViewById(R.id.operation_btn_list_item);
            holder.service_text = (TextView)convertView.findViewById(R.id.service_text_list_item);
            holder.tv_buyAgain = (TextView) convertView.findViewById(R.id.tv_buyAgain);
            holder.tv_brandName = (TextView) convertView.findViewById(R.id.tv_brandName);
            holder.goods_linear = (LinearLayout) convertView.findViewById(R.id.goods_linear_item);
            holder.iv_activity_img = (ImageView) convertView.findViewById(R.id.iv_activity_img);
            holder.actionBottomLinear = (LinearLayout) convertView.findViewById(R.id.actionBottomLinear);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listeners below capture this position's item; the listeners are
        // re-created on each bind, so a recycled row never opens an earlier item.
        final OrderGoodsItem goodsItem = orderList.get(position);
        ImageLoaderUtil.showWithNoHolder(mContext, goodsItem.getImage(), holder.commodity_image);
        holder.title_text.setText(goodsItem.getTitle());
        holder.model_text.setText(goodsItem.getModel_number());
        holder.spec_text.setText(StringUtil.getSkuValue(goodsItem.getSku()));
        holder.price_text.setText(goodsItem.getPrice());
        holder.num_text.setText(goodsItem.getNumber());
        // Hidden first and shown only for a non-empty icon, so a recycled row does not keep an
        // icon from an earlier item.
        holder.iv_activity_img.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(goodsItem.getActivity_icon())) {
            holder.iv_activity_img.setVisibility(View.VISIBLE);
            String imgContent = goodsItem.getActivity_icon();
            ImageLoaderUtil.showWithNoHolder(mContext, imgContent, holder.iv_activity_img);
        }

        // The brand label follows the same reset-then-show rule as the activity icon.
        holder.tv_brandName.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(goodsItem.getBrand_name())) {
            holder.tv_brandName.setVisibility(View.VISIBLE);
            holder.tv_brandName.setText(goodsItem.getBrand_name());
        }
        holder.goods_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, GoodsDetailActivity.class);
                it.putExtra("GOODS_ID", goodsItem.getGoods_id());
                mContext.startActivity(it);
            }
        });
        // All optional buttons start hidden on each bind; only the logistics case below brings
        // operation_btn back.
        holder.service_text.setVisibility(View.GONE);
        holder.tv_buyAgain.setVisibility(View.GONE);
        holder.state_btn.setVisibility(View.GONE);
        holder.operation_btn.setVisibility(View.GONE);
        String state = goodsItem.getState();
        // Calling equals on the constant lets a null state reach the else branch without a
        // NullPointerException; any other state hides the whole action bar.
        if ("Shipped".equals(state)|| "TheReceiptOfGoods".equals(state) ||"ToBeInstall".equals(state)) {
            holder.service_text.setVisibility(View.GONE);
            holder.tv_buyAgain.setVisibility(View.GONE);
            holder.state_btn.setVisibility(View.GONE);
            holder.actionBottomLinear.setVisibility(View.VISIBLE);
            holder.operation_btn.setVisibility(View.VISIBLE);
            holder.operation_btn.setText("查看物流");
            holder.operation_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order number comes from the parent orderInfo, while the ids and shipment
                    // fields come from this goods item.
                    Intent intent = new Intent(mContext, LogisticsInfoActivity.class);
                    intent.putExtra("LOGISTICS_ORDERGOODSID", goodsItem.getOrder_goods_id());//order_goods_id
                    intent.putExtra("LOGISTICS_ORDERNUMBER", orderInfo.getOrder_number());//order_number
                    intent.putExtra("ORDER_ID", goodsItem.getOrder_id());//order_id
                    intent.putExtra("LOGISTICS_LOGISTICSNAME", goodsItem.getLogistics_name());//物流公司名称
                    intent.putExtra("LOGISTICS_LOGISTICSNUMBER", goodsItem.getLogistics_number());//物流单号
                    intent.putExtra("LOGISTICS_TIME_TEXT", goodsItem.getLogistics_time());//最新物流动态及时间
                    intent.putExtra("LOGISTICS_INFO", goodsItem.getLogisticsinfo());//物流公司配置信息及样式信息
                    mContext.startActivity(intent);
                }
            });
        }else {
            holder.actionBottomLinear.setVisibility(View.GONE);
        }

        return convertView;
    }
    /**
     * Per-row view cache: one instance per inflated row, stored as that row's tag.
     */
    private class ViewHolder {
        public RoundCornerImageView commodity_image;
        public TextView title_text;
        public TextView model_text;
        public TextView spec_text;
        public TextView price_text;
        public TextView num_text;
        public TextView state_btn;
        public TextView operation_btn;
        public TextView service_text;//服务
        public TextView tv_buyAgain;
        public TextView tv_brandName;//品牌
        public LinearLayout goods_linear;
        public ImageView iv_activity_img;
        public LinearLayout actionBottomLinear;
    }
}

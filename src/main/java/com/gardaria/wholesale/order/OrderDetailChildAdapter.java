/*
 * Binds each goods line of an order to a row showing its image, model, SKU, price, quantity,
 * freight, badges and notes. The buttons on a row depend on the line's state string. Shipped,
 * received and awaiting-install lines get a logistics link. Shipped lines can confirm receipt, and
 * received lines can be reviewed. Confirming receipt and contacting service go through an optional
 * ConfirmListener that the host sets. "Buy again" posts the goods to the cart API and broadcasts
 * "REFRESH_CART" on RxBus when the add succeeds. Nested RecyclerViews show icon lists and either
 * associated goods or package sub-goods.
 */
package com.gardaria.wholesale.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.logistics.LogisticsInfoActivity;
import com.gardaria.wholesale.base.AttestUtil;
import com.gardaria.wholesale.bean.goods.ConditionalGoods;
import com.gardaria.wholesale.bean.order.OrderGoodsItem;
import com.gardaria.wholesale.cart.OrderInfoConditionAdapter;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.goods.PackGoodsDialog;
import com.gardaria.wholesale.goods.SmallIconAdapter;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.threshold.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailChildAdapter extends BaseAdapter {

    /**
     * Kept as AppCompatActivity because the package dialog needs its support FragmentManager.
     */
    private AppCompatActivity activity;
    private ArrayList<OrderGoodsItem> orderGoodsItems;
    /**
     * Optional callback for confirm and service clicks; while it is null those clicks do nothing.
     */
    public ConfirmListener mListener;

    public OrderDetailChildAdapter(AppCompatActivity activity, ArrayList<OrderGoodsItem> orderGoodsItems) {
        this.activity = activity;
        this.orderGoodsItems = orderGoodsItems;
    }

    @Override
    public int getCount() {
        // A null goods list is treated as empty rather than failing.
        return orderGoodsItems == null ? 0 : orderGoodsItems.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            // Inflating against the parent without attaching lets the row's layout params apply.
            convertView = LayoutInflater.from(activity).inflate(R.layout.confirm_order_item_item, parent, false);
            viewHolder.goods_image = (ImageView) convertView.findViewById(R.id.goods_image_item);
            viewHolder.name_text = (TextView) convertView.findViewById(R.id.name_text_item);
            viewHolder.busnumber_text = (TextView) convertView.findViewById(R.id.busnumber_text_item);
            viewHolder.service_text = (TextView) convertView.findViewById(R.id.service_text_item);
            viewHolder.value_text = (TextView) convertView.findViewById(R.id.value_text_item);
            viewHolder.price_text = (TextView) convertView.findViewById(R.id.price_text_item);
            viewHolder.total_text = (TextView) convertView.findViewById(R.id.total_text_item);
            viewHolder.freight_text = (TextView) convertView.findViewById(R.id.freight_text_item);

            viewHolder.operation_linear = (LinearLayout) convertView.findViewById(R.id.operation_linear_item);
            viewHolder.left_text = (TextView) convertView.findViewById(R.id.left_text_item);
            viewHolder.right_text = (TextView) convertView.findViewById(R.id.right_text_item);
            viewHolder.goods_linear = (LinearLayout) convertView.findViewById(R.id.goods_linear_item);

            viewHolder.sample_image = (ImageView) convertView.findViewById(R.id.sample_image_item);
            viewHolder.activity_linaer = (LinearLayout) convertView.findViewById(R.id.activity_linaer_item);
            viewHolder.activity_text = (TextView) convertView.findViewById(R.id.activity_text_item);
            viewHolder.choicetitle_text = (TextView) convertView.findViewById(R.id.choicetitle_text_item);
            viewHolder.tv_buyAgain = (TextView) convertView.findViewById(R.id.tv_buyAgain);

            viewHolder.tv_brandName = (TextView) convertView.findViewById(R.id.tv_brandName);
            viewHolder.iv_book_img = (ImageView) convertView.findViewById(R.id.iv_book_img);
            viewHolder.iv_goods_title_icon = (ImageView) convertView.findViewById(R.id.iv_goods_title_icon);
            viewHolder.tv_pre_rem = (TextView) convertView.findViewById(R.id.tv_pre_rem);

            viewHolder.packItemLinear = (LinearLayout) convertView.findViewById(R.id.packItemLinear);
            viewHolder.batchTips = (TextView) convertView.findViewById(R.id.batchTips);
            viewHolder.iconListRv = (RecyclerView) convertView.findViewById(R.id.dynRecycler);

            viewHolder.conLinear = (LinearLayout) convertView.findViewById(R.id.conLinear);
            viewHolder.condRv = (RecyclerView) convertView.findViewById(R.id.condRv);
            viewHolder.condIcon = (ImageView) convertView.findViewById(R.id.condIcon);
            viewHolder.conTextTips = (TextView) convertView.findViewById(R.id.conTextTips);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final OrderGoodsItem goodsItem = orderGoodsItems.get(position);
        ImageLoaderUtil.show(activity, goodsItem.getImage(), viewHolder.goods_image);
        viewHolder.name_text.setText(goodsItem.getTitle());
        viewHolder.busnumber_text.setText("型号：" + goodsItem.getModel_number());

        viewHolder.value_text.setText(StringUtil.getSkuValue(goodsItem.getSku()));
        viewHolder.price_text.setText("¥" + goodsItem.getPrice());
        // The quantity is shown with an "x" prefix and a piece suffix, so a number of 3 renders as
        // "x3件".
        viewHolder.total_text.setText("x" + goodsItem.getNumber() + "件");
        viewHolder.freight_text.setText("¥" + goodsItem.getConsign_money());

        viewHolder.tv_brandName.setText(goodsItem.getBrand_name());
        // Each optional badge is hidden first and shown only when its value is non-empty, so a
        // recycled row never keeps the previous item's badge. The same pattern is used for the
        // other optional views below.
        viewHolder.iv_book_img.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(goodsItem.getPreheat_icon())) {
            viewHolder.iv_book_img.setVisibility(View.VISIBLE);
            ImageLoaderUtil.showWithNoHolder(activity, goodsItem.getPreheat_icon(), viewHolder.iv_book_img);
        }
        viewHolder.sample_image.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(goodsItem.getActivity_icon())) {
            viewHolder.sample_image.setVisibility(View.VISIBLE);
            ImageLoaderUtil.showWithNoHolder(activity, goodsItem.getActivity_icon(), viewHolder.sample_image);
        }

        viewHolder.tv_pre_rem.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(goodsItem.getPersell_rem())) {
            viewHolder.tv_pre_rem.setVisibility(View.VISIBLE);
            viewHolder.tv_pre_rem.setText(goodsItem.getPersell_rem());
        }

        viewHolder.iv_goods_title_icon.setVisibility(View.GONE);
        String goods_title_icon = goodsItem.getGoods_title_icon();
        if (!TextUtils.isEmpty(goods_title_icon)) {
            viewHolder.iv_goods_title_icon.setVisibility(View.VISIBLE);
            ImageLoaderUtil.showWithNoHolder(activity, goods_title_icon, viewHolder.iv_goods_title_icon);
        }

        String state = goodsItem.getState();
        String state_name = goodsItem.getState_name();
        // The three shipped-or-later states share the logistics link on the left. Any other state,
        // null included, falls to the else branch, which shows the state name and hides the right
        // button.
        if ("Shipped".equals(state) ||
                "TheReceiptOfGoods".equals(state) ||
                "ToBeInstall".equals(state)) {
            viewHolder.left_text.setVisibility(View.VISIBLE);
            viewHolder.left_text.setText("查看物流");
            viewHolder.left_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All logistics details already on the item are passed as extras, so the
                    // logistics screen starts with the number, carrier, time and info of this
                    // shipment.
                    Intent intent = new Intent(activity, LogisticsInfoActivity.class);
                    intent.putExtra("LOGISTICS_ORDERGOODSID", goodsItem.getOrder_goods_id());
                    intent.putExtra("LOGISTICS_ORDERNUMBER", goodsItem.getOrder_id());
                    intent.putExtra("LOGISTICS_LOGISTICSNAME", goodsItem.getLogistics_name());
                    intent.putExtra("LOGISTICS_LOGISTICSNUMBER", goodsItem.getLogistics_number());
                    intent.putExtra("LOGISTICS_TIME_TEXT", goodsItem.getLogistics_time());
                    intent.putExtra("LOGISTICS_INFO", goodsItem.getLogisticsinfo());
                    activity.startActivity(intent);
                }
            });
            viewHolder.right_text.setVisibility(View.VISIBLE);
            // The state is non-null here because one of the equals checks above matched it.
            switch (state) {
                case "Shipped"://确认收货
                    viewHolder.right_text.setText("确认收货");
                    viewHolder.right_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                // The order id and order-goods id identify the single line being
                                // confirmed; the host decides what to do with them.
                                mListener.onConfirm(goodsItem.getOrder_id(), goodsItem.getOrder_goods_id());
                            }
                        }
                    });
                    break;
                case "TheReceiptOfGoods"://去评价
                    viewHolder.right_text.setText("去评价");
                    viewHolder.right_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The whole goods item is handed to the comment screen rather than
                            // just its ids.
                            PageRouting.INSTANCE.toGoodsCommentAdd(activity, goodsItem);
                        }
                    });
                    break;
                // Reached only by "ToBeInstall", which shows its state name with no click action.
                // A listener left over from a recycled row is cleared.
                default:
                    viewHolder.right_text.setText(state_name);
                    viewHolder.right_text.setOnClickListener(null);
                    viewHolder.right_text.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // The left text drops any click listener set when the row was last bound to a shipped
            // state.
            viewHolder.left_text.setText(state_name);
            viewHolder.left_text.setOnClickListener(null);
            viewHolder.right_text.setVisibility(View.GONE);
            viewHolder.left_text.setVisibility(View.VISIBLE);
        }

        // A stored flag of "1" hides the service link; other values show it again for recycled
        // rows.
        if (User.getIsDealerClerk(activity).equals("1")) {
            viewHolder.service_text.setVisibility(View.GONE);
        } else {
            viewHolder.service_text.setVisibility(View.VISIBLE);
        }
        viewHolder.service_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The callback carries no item data, so the host cannot tell which line was
                    // clicked.
                    mListener.onService();
                }
            }
        });
        viewHolder.tv_buyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Buy again" always adds a quantity of one of this line's goods id.
                addToCart(goodsItem.getGoods_id(), 1);
            }
        });

        viewHolder.goods_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", goodsItem.getGoods_id());
                activity.startActivity(intent);
            }
        });
        viewHolder.packItemLinear.setVisibility(View.GONE);
        // The package list is captured by the click lambda and handed unchanged to the dialog
        // together with the title and SKU text.
        ArrayList packagelist = goodsItem.getPackagelist();
        if (packagelist != null && packagelist.size() > 0) {
            viewHolder.packItemLinear.setVisibility(View.VISIBLE);
            viewHolder.packItemLinear.setOnClickListener((v) -> {
                if (activity instanceof Activity) {
                    // The dialog is shown under the tag "orderInfoPack" on the activity's support
                    // FragmentManager.
                    PackGoodsDialog.newInstance(goodsItem.getTitle(), StringUtil.getSkuValue(goodsItem.getSku()), packagelist).show(
                            activity.getSupportFragmentManager(),"orderInfoPack");
                }
            });
        }

        String batches_rem = goodsItem.getBatches_rem();
        if (!TextUtils.isEmpty(batches_rem)) {
            viewHolder.batchTips.setText(batches_rem);
            viewHolder.batchTips.setVisibility(View.VISIBLE);
        } else {
            viewHolder.batchTips.setVisibility(View.GONE);
        }

        List icon_list = goodsItem.getIcon_list();
        viewHolder.iconListRv.setVisibility(View.GONE);
        if(icon_list!=null&&icon_list.size()>0){
            viewHolder.iconListRv.setVisibility(View.VISIBLE);
            // A new horizontal layout manager and SmallIconAdapter are attached on each bind that
            // has icons.
            viewHolder.iconListRv.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
            viewHolder.iconListRv.setAdapter(new SmallIconAdapter(activity,icon_list));
        }

        viewHolder.conLinear.setVisibility(View.GONE);
        // Associated goods take precedence: when both lists have items, only the associated list
        // is shown, and package goods appear only when there are no associated goods.
        if(goodsItem.getOtherinfo() != null){
            ConditionalGoods conditionalgoods = goodsItem.getOtherinfo().getConditionalgoods();
            ConditionalGoods packagegoods = goodsItem.getOtherinfo().getPackagegoods();
            if(conditionalgoods != null && conditionalgoods.getList().size() >0 ){
                viewHolder.conLinear.setVisibility(View.VISIBLE);
                viewHolder.condIcon.setImageResource(R.mipmap.icon_guanlian);
                viewHolder.conTextTips.setText("该商品所关联的商品");
                viewHolder.condRv.setLayoutManager(new LinearLayoutManager(activity));
                // The line's quantity is passed so the nested adapter can relate each associated
                // item to how many of this line were ordered.
                viewHolder.condRv.setAdapter(new OrderInfoConditionAdapter(activity,conditionalgoods.getList(),goodsItem.getNumber(),true));
            }else if(packagegoods != null && packagegoods.getList().size() >0 ){
                viewHolder.conLinear.setVisibility(View.VISIBLE);
                viewHolder.condIcon.setImageResource(R.drawable.list_icon_pack);
                viewHolder.conTextTips.setText("套餐子商品");
                viewHolder.condRv.setLayoutManager(new LinearLayoutManager(activity));
                viewHolder.condRv.setAdapter(new OrderInfoConditionAdapter(activity,packagegoods.getList(),goodsItem.getNumber(),true));
            }
        }
        return convertView;
    }

    /**
     * Replaces any earlier listener; passing null disables the confirm and service callbacks.
     */
    public void setConfirmListener(ConfirmListener listener) {
        mListener = listener;
    }

    /**
     * Lets the host react to row actions. onConfirm gets the order id and order-goods id of the
     * line, and onService gets nothing.
     */
    public interface ConfirmListener {
        void onConfirm(String order_id, String order_goods_id);

        void onService();
    }

    private class ViewHolder {
        public ImageView goods_image;
        public TextView name_text;
        public TextView busnumber_text;
        public TextView service_text;
        public TextView value_text;
        public TextView price_text;
        public TextView total_text;
        public TextView freight_text;
        public LinearLayout operation_linear;
        public TextView left_text;
        public TextView right_text;
        public LinearLayout goods_linear;
        public ImageView sample_image;
        public LinearLayout activity_linaer;
        public TextView activity_text;
        public TextView choicetitle_text;
        public TextView tv_buyAgain;
        public TextView tv_brandName;
        public ImageView iv_book_img;
        public ImageView iv_goods_title_icon;
        public TextView tv_pre_rem;

        public LinearLayout packItemLinear;
        public TextView batchTips;
        public RecyclerView iconListRv;

        public LinearLayout conLinear;
        public RecyclerView condRv;
        public ImageView condIcon;
        public TextView conTextTips;
    }

    /**
     * Sends an add-to-cart request for the given goods id and quantity, then reports the outcome
     * with a toast. When AttestUtil.check returns true, no request is made and nothing is shown.
     */
    private void addToCart(String product, int number) {
        if (AttestUtil.check(activity))
            return;
        // The quantity is sent as a string, so 1 becomes "1".
        ApiService.getInstance().addToCart(product, "" + number, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable error) {
                ApiService.log("cart/add", error.toString());
                Toast.makeText(activity, "网络不给力!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result);
                    // optInt yields 0 when "msgcode" is absent, so a response without that key
                    // takes the success path.
                    int msgcode = data.optInt("msgcode");
                    String domsg = data.optString("domsg");
                    if (msgcode == 0) {
                        // The "REFRESH_CART" event lets subscribers on RxBus reload the cart after
                        // a successful add.
                        RxBus.getDefault().post("REFRESH_CART");
                        Toast.makeText(activity, "成功加入购物车", Toast.LENGTH_SHORT).show();
                    } else if (!TextUtils.isEmpty(domsg)) {
                        Toast.makeText(activity, domsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                }
            }
        });
    }
}

/*
 * Fills each row of an order-confirmation list from one OrderConfirmGoods and its GoodsBean:
 * image, title, model, SKU text, price, quantity and consignment money. It also fills optional
 * parts for presale text, a preheat icon, the selected promotion, package sub-goods, small icons
 * and related goods. getView reuses row views through a ViewHolder kept in the row's tag. For that
 * reason, every optional part is first hidden or reset and then shown only when the current item
 * has data for it. Taps on the promotion row and the package row go to the host activity, which
 * must be an OrderConfirmActivity or an AppCompatActivity respectively for anything to happen.
 */
package com.gardaria.wholesale.order;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.goods.ConditionalGoods;
import com.gardaria.wholesale.bean.goods.GoodsActivity;
import com.gardaria.wholesale.bean.order.GoodsBean;
import com.gardaria.wholesale.bean.order.OrderConfirmGoods;
import com.gardaria.wholesale.cart.OrderInfoConditionAdapter;
import com.gardaria.wholesale.goods.PackGoodsDialog;
import com.gardaria.wholesale.goods.SmallIconAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认商品列表适配器
 */
public class ItemConfirmAdapter extends BaseAdapter {

    /**
     * The host activity is the context for inflating and image loading, and the receiver of row
     * taps.
     */
    public Activity activity;
    /**
     * Rows are read directly from this list by position; a null list yields zero rows.
     */
    public ArrayList<OrderConfirmGoods> goodsList;

    public ItemConfirmAdapter(Activity activity, ArrayList<OrderConfirmGoods> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList == null ? 0 : goodsList.size();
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
        // A new row is inflated and its children looked up once; the holder is stored as the row's
        // tag so later reuse skips the findViewById calls.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.order_confirm_item, null);
            mViewHolder.goods_image = (ImageView) convertView.findViewById(R.id.goods_image_item);
            mViewHolder.name_text = (TextView) convertView.findViewById(R.id.name_text_item);
            mViewHolder.busnumber_text = (TextView) convertView.findViewById(R.id.busnumber_text_item);
            mViewHolder.value_text = (TextView) convertView.findViewById(R.id.value_text_item);
            mViewHolder.price_text = (TextView) convertView.findViewById(R.id.price_text_item);
            mViewHolder.total_text = (TextView) convertView.findViewById(R.id.total_text_item);
            mViewHolder.ll_activity_select = (LinearLayout) convertView.findViewById(R.id.ll_activity_select);
            mViewHolder.tv_activity_title = (TextView) convertView.findViewById(R.id.tv_activity_title);
            mViewHolder.tv_activity_text = (TextView) convertView.findViewById(R.id.tv_activity_text);
            mViewHolder.iv_activity_img = (ImageView) convertView.findViewById(R.id.iv_activity_img);
            mViewHolder.iv_book_img = (ImageView) convertView.findViewById(R.id.iv_book_img);
            mViewHolder.packItemLinear = (LinearLayout) convertView.findViewById(R.id.packItemLinear);
            mViewHolder.presell_tips = (TextView) convertView.findViewById(R.id.presell_tips);
            mViewHolder.iconListRv = (RecyclerView) convertView.findViewById(R.id.dynRecycler);

            mViewHolder.conLinear = (LinearLayout) convertView.findViewById(R.id.conLinear);
            mViewHolder.condRv = (RecyclerView) convertView.findViewById(R.id.condRv);
            mViewHolder.condIcon = (ImageView) convertView.findViewById(R.id.condIcon);
            mViewHolder.conTextTips = (TextView) convertView.findViewById(R.id.conTextTips);
            mViewHolder.consignMoney = (TextView) convertView.findViewById(R.id.consignMoney);
            convertView.setTag(mViewHolder);
        } else {
            // A recycled row still carries the previous item's texts and visibilities, which is
            // why the steps below set or reset every part.
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        //得到对应对象
        final OrderConfirmGoods goods = goodsList.get(position);
        // Each entry must have a non-null GoodsBean, since it is dereferenced without a check.
        final GoodsBean goodsBean = goods.getGoods();
        //显示赋值
        mViewHolder.name_text.setText(goodsBean.getTitle());
        ImageLoaderUtil.show(activity, goodsBean.getImage(), mViewHolder.goods_image);
        mViewHolder.busnumber_text.setText("型号：" + goodsBean.getModel_number());
        mViewHolder.value_text.setText(StringUtil.getSkuValue(goodsBean.getSku()));
        mViewHolder.price_text.setText("¥" + goodsBean.getPrice());
        mViewHolder.total_text.setText("x" + goods.getNumber() + "件");
        mViewHolder.consignMoney.setText(goods.getConsign_money());

        //报厂商品价格差异化
        if (!TextUtils.isEmpty(goodsBean.getBatches_rem())) {
            //报厂价格
            mViewHolder.price_text.setText("¥" + goodsBean.getPrice() + "(" + goodsBean.getBatches_rem() + ")");
        } else {
            // With a price of 12.5 and a batches remark R the text becomes ¥12.5(R); with an empty
            // or null remark it is just ¥12.5.
            mViewHolder.price_text.setText("¥" + goodsBean.getPrice());
        }

        //预售商品
        if (!TextUtils.isEmpty(goodsBean.getPresell_rem())) {
            mViewHolder.presell_tips.setVisibility(View.VISIBLE);
            mViewHolder.presell_tips.setText(goodsBean.getPresell_rem());
        } else {
            mViewHolder.presell_tips.setVisibility(View.GONE);
        }

        // Hiding first and showing only for a non-empty preheat_icon keeps a recycled row from
        // showing the icon of the item it held before.
        mViewHolder.iv_book_img.setVisibility(View.GONE);
        String preheat_icon = goods.getPreheat_icon();
        if (!TextUtils.isEmpty(preheat_icon)) {
            //显示预热图标
            mViewHolder.iv_book_img.setVisibility(View.VISIBLE);
            ImageLoaderUtil.showWithNoHolder(activity, preheat_icon, mViewHolder.iv_book_img);
        }

        // Hidden up front for the same reason; it reappears only when a current activity below has
        // a non-empty icon.
        mViewHolder.iv_activity_img.setVisibility(View.GONE);
        //活动选择状态展示
        final ArrayList<GoodsActivity> goodsActivities = goodsBean.getGoods_activity();
        if (goodsActivities != null && goodsActivities.size() > 0) {
            mViewHolder.ll_activity_select.setVisibility(View.VISIBLE);
            // Clearing both texts first stops a reused row from keeping another item's promotion
            // text.
            mViewHolder.tv_activity_title.setText("");
            mViewHolder.tv_activity_text.setText("");
            //遍历
            for (GoodsActivity activity : goodsActivities) {
                // If several activities are marked current, the last one wins the title and text.
                // If none is, the title and text stay empty.
                if (activity.is_current_activity()) {
                    mViewHolder.tv_activity_title.setText("已选择:" + activity.getType_name());
                    mViewHolder.tv_activity_text.setText(activity.getInfo_rem());
                    //图片信息展示
                    String icon = activity.getIcon();
                    if (!TextUtils.isEmpty(icon)) {
                        mViewHolder.iv_activity_img.setVisibility(View.VISIBLE);
                        // Inside the loop the name activity refers to the GoodsActivity element,
                        // so the host must be reached as this.activity here.
                        ImageLoaderUtil.showWithNoHolder(this.activity, icon, mViewHolder.iv_activity_img);
                    }
                }
            }
        } else {
            // With no activities the promotion row is hidden, so the click listener set below
            // cannot fire.
            mViewHolder.ll_activity_select.setVisibility(View.GONE);
        }

        //点击事件处理
        mViewHolder.ll_activity_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an OrderConfirmActivity host handles the tap, receiving this goods' full
                // activity list; with any other host the tap is ignored.
                if (activity instanceof OrderConfirmActivity) {
                    OrderConfirmActivity activityConfirm = (OrderConfirmActivity) activity;
                    activityConfirm.openActivitySelect(goodsActivities);
                }
            }
        });
        // A listener left from an earlier item stays on a recycled row, but it cannot fire while
        // the row is hidden.
        mViewHolder.packItemLinear.setVisibility(View.GONE);
        final ArrayList packagelist = goodsBean.getPackagelist();
        if (packagelist != null && packagelist.size() > 0) {
            //存在套餐子商品
            mViewHolder.packItemLinear.setVisibility(View.VISIBLE);
            mViewHolder.packItemLinear.setOnClickListener(v -> {
                if (activity instanceof AppCompatActivity) {
                    // The dialog gets the title, the SKU text and the package list, and is shown
                    // through the support fragment manager under the tag orderConfirmPack.
                    PackGoodsDialog dialog = PackGoodsDialog.newInstance(goodsBean.getTitle(), StringUtil.getSkuValue(goodsBean.getSku()), packagelist);
                    dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "orderConfirmPack");
                }
            });
        }

        List<String> icon_list = goodsBean.getIcon_list();
        mViewHolder.iconListRv.setVisibility(View.GONE);
        if (icon_list != null && icon_list.size() > 0) {
            mViewHolder.iconListRv.setVisibility(View.VISIBLE);
            // A new horizontal layout manager and adapter are created on each bind, so the icons
            // always match the current item.
            mViewHolder.iconListRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            mViewHolder.iconListRv.setAdapter(new SmallIconAdapter(activity, icon_list));
        }
        //关联商品
        mViewHolder.conLinear.setVisibility(View.GONE);
        if (goodsBean.getOtherinfo() != null) {
            ConditionalGoods conditionalgoods = goodsBean.getOtherinfo().getConditionalgoods();
            ConditionalGoods packagegoods = goodsBean.getOtherinfo().getPackagegoods();
            // Icon and tip are reset to the related-goods defaults before the checks, because the
            // package branch replaces them and a reused row could carry those over.
            mViewHolder.condIcon.setImageResource(R.mipmap.icon_guanlian);
            mViewHolder.conTextTips.setText("该商品所关联的商品");
            // Conditional goods take precedence: if both lists have entries, only the conditional
            // one is shown, with the last adapter argument false; the package branch passes true.
            if (conditionalgoods != null && conditionalgoods.getList().size() > 0) {
                mViewHolder.conLinear.setVisibility(View.VISIBLE);
                mViewHolder.condRv.setLayoutManager(new LinearLayoutManager(activity));
                // The adapter also receives this row's ordered quantity.
                mViewHolder.condRv.setAdapter(new OrderInfoConditionAdapter(activity, conditionalgoods.getList(), goods.getNumber(), false));
            } else if (packagegoods != null && packagegoods.getList().size() > 0) {
                mViewHolder.conLinear.setVisibility(View.VISIBLE);
                mViewHolder.condIcon.setImageResource(R.drawable.list_icon_pack);
                mViewHolder.conTextTips.setText("套餐子商品");
                mViewHolder.condRv.setLayoutManager(new LinearLayoutManager(activity));
                mViewHolder.condRv.setAdapter(new OrderInfoConditionAdapter(activity, packagegoods.getList(), goods.getNumber(), true));
            }
        }
        return convertView;
    }

    /**
     * Holder of the row being bound; getView reassigns it on every call before use.
     */
    public ViewHolder mViewHolder;

    /**
     * Caches a row's child views so rebinding a recycled row needs no lookups.
     */
    private class ViewHolder {
        public ImageView goods_image;
        public TextView name_text;
        public TextView busnumber_text;
        public TextView value_text;
        public TextView price_text;
        public TextView total_text;
        public LinearLayout ll_activity_select;//活动选择节点（充满状态展示）
        public TextView tv_activity_title;
        public TextView tv_activity_text;
        public ImageView iv_activity_img;
        //预售商品显示
        public TextView presell_tips;
        //预热图标显示
        public ImageView iv_book_img;

        public LinearLayout packItemLinear;

        /***以下关联商品**/
        public RecyclerView iconListRv;
        public ImageView condIcon;
        public TextView conTextTips;
        public LinearLayout conLinear;
        public RecyclerView condRv;
        public TextView consignMoney;
    }
}

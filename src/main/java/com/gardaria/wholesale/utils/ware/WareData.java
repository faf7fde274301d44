/*
 * Turns server response models into Android Bundles keyed by fixed upper-case strings, so screens
 * can read cart groups, cart lines, coupons, goods-list cards and group-buy details by key. The
 * cart and goods converters build a two-level shape: one outer Bundle per group that holds a
 * "LIST" of per-item Bundles, and cart items may nest a further "GOODS_ACTIVER" list. getCartList
 * calls getCouponLsit to fill each group's coupon list, and getGoodsList asks
 * Verification.hasDoTest whether prices may be shown. Fields the screen fills in later, such as
 * selection, freight, coupon and remark, are seeded here with false, 0 or null.
 */
package com.gardaria.wholesale.utils.ware;

import android.os.Bundle;

import com.gardaria.wholesale.api.GoodsActiver;
import com.gardaria.wholesale.api.SkuName;
import com.gardaria.wholesale.api.dismantle.goodscart.Goods;
import com.gardaria.wholesale.api.dismantle.goodscart.data;
import com.gardaria.wholesale.bean.cart.CartItem;
import com.gardaria.wholesale.bean.cart.CartListBean;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;

public class WareData {

    /**
     * 购物车商品转换为 Bundle 列表
     */
    public ArrayList<Bundle> getCartList(ArrayList<Goods> bundles) {
        // One outer Bundle per manufacturer group, in input order. The input list must not be
        // null.
        ArrayList<Bundle> bundleses = new ArrayList<>();
        for (int i = 0; i < bundles.size(); i++) {
            Goods good = bundles.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("NAME", good.getManufactorName());
            bundle.putString("ID", good.getManufactorId());
            bundle.putString("DEF", good.getDefBrandId());
            bundle.putBoolean("USE_LOGISTICS",good.isAllowUseLogistics());
            bundle.putString("LOGISTICS_CONTENT",good.getLogisticsContent());
            bundle.putDouble("CONSIGN_MONEY",good.getConsignMoney());
            bundle.putString("CONSIGN_CONTEXT",good.getConsignContext());

            // Placeholders for a chosen coupon and a buyer remark. They start empty and are meant
            // to be overwritten later by whatever reads the group.
            bundle.putDouble("COUPON_PRICE", 0);
            bundle.putString("COUPON_ID", null);
            bundle.putString("REM",null);

            ArrayList<Bundle> goodsBundle = new ArrayList<>();
            // Each group's getList and each item's getGoodsPrice are dereferenced without null
            // checks, so both must be present.
            for (int j = 0; j < good.getList().size(); j++) {
                final data goodsdata = good.getList().get(j);
                Bundle goodsBundles = new Bundle();
                goodsBundles.putString("NAME", goodsdata.getGoodsPrice().getGoodsName());
                goodsBundles.putInt("NUMBER", goodsdata.getNumber());
                goodsBundles.putString("GOODS_ID", goodsdata.getGoodsId());
                goodsBundles.putString("SUMPRICE", goodsdata.getSumPrice());
                goodsBundles.putDouble("MEMBER_POINT", goodsdata.getMemberPoint());
                goodsBundles.putString("ID", goodsdata.getId());
                goodsBundles.putString("BUS_NUMBER", goodsdata.getGoodsPrice().getBusNumber());
                goodsBundles.putString("BRAND_ID", goodsdata.getGoodsPrice().getBrandId());
                goodsBundles.putString("BRAND_NAME", goodsdata.getGoodsPrice().getBrandName());
                // Joins the SKU pairs with "、". For example, pairs (Color, Red) and (Size, L) give
                // "Color:Red、Size:L", and an empty SKU list leaves VALUE null.
                String skuValue = null;
                for (int x = 0; x < goodsdata.getGoodsPrice().getSkuName().size(); x++) {
                    SkuName skuName = goodsdata.getGoodsPrice().getSkuName().get(x);
                    if (skuValue == null) {
                        skuValue = skuName.getName() + ":" + skuName.getValue();
                    } else {
                        skuValue += "、" + skuName.getName() + ":" + skuName.getValue();
                    }
                }
                goodsBundles.putString("VALUE", skuValue);
                goodsBundles.putStringArrayList("COUPONS_ACTIVITY", goodsdata.getGoodsPrice().getCouponsActivity());
                goodsBundles.putString("COUPONS_ACTIVITY_IMG", goodsdata.getGoodsPrice().getCouponsActivityImg());
                goodsBundles.putString("IMAGE", goodsdata.getGoodsPrice().getImage());
                goodsBundles.putInt("MIN", goodsdata.getGoodsPrice().getMinBuyNum());
                goodsBundles.putString("QUANTITY", goodsdata.getGoodsPrice().getQuantity());
                goodsBundles.putString("PRICE", goodsdata.getGoodsPrice().getPrice());
                // Every item starts unselected and with zero freight.
                goodsBundles.putBoolean("CHOICE", false);
                goodsBundles.putDouble("FREIGHT", 0);

                // ACTIVITY_LIST and GOODS_ACTIVER are only written when there is at least one
                // activity. Otherwise the keys are absent, and Bundle.getBoolean on the missing
                // key returns false.
                if (goodsdata.getGoodsActiver() != null && goodsdata.getGoodsActiver().size() > 0) {
                    goodsBundles.putBoolean("ACTIVITY_LIST", true);

                    ArrayList<Bundle> goodsActs = new ArrayList<>();
                    for (int g = 0; g < goodsdata.getGoodsActiver().size(); g++) {
                        Bundle goodsAct = new Bundle();
                        GoodsActiver activer = goodsdata.getGoodsActiver().get(g);
                        goodsAct.putString("ID", activer.getId());
                        goodsAct.putString("TYPE", activer.getType());
                        goodsAct.putString("GOODS_PRICE_ID", activer.getGoodsPriceId());
                        goodsAct.putString("PRICE_ORIGINAL", activer.getPriceOriginal());
                        goodsAct.putString("TYPE_NAME", activer.getTypeName());
                        goodsAct.putString("TITLE", activer.getTitle());
                        goodsAct.putDouble("OVER_TIME_SPAN", activer.getOverTimeSpan());
                        // getTimeFinish must not be null for any activity.
                        goodsAct.putString("END_TIME", activer.getTimeFinish().getJar());
                        goodsAct.putString("ICON", activer.getIcon());
                        goodsAct.putString("INFO_REM", activer.getInfoRem());
                        goodsAct.putInt("MIN", activer.getMinBuy());
                        goodsAct.putString("PRICE", activer.getPrice());
                        goodsAct.putBoolean("IsCurActive", activer.isCurActive());
                        // Marks the first activity as the one already chosen, so exactly one CLICK
                        // is true per item.
                        if (g == 0) {
                            goodsAct.putBoolean("CLICK", true);
                        } else {
                            goodsAct.putBoolean("CLICK", false);
                        }

                        goodsActs.add(goodsAct);
                    }
                    goodsBundles.putParcelableArrayList("GOODS_ACTIVER", goodsActs);
                }


                goodsBundle.add(goodsBundles);
            }
            bundle.putParcelableArrayList("LIST", goodsBundle);

            // COUPON_LIST is left out entirely when the group has no coupon list, as opposed to
            // being set to an empty list.
            if (good.getCoupons() != null) {
                bundle.putParcelableArrayList("COUPON_LIST", getCouponLsit(good.getCoupons()));
            }
            bundleses.add(bundle);
        }
        return bundleses;
    }

    /**
     * 购物车条目转换为 Bundle 列表
     */
    public static ArrayList<Bundle> getCartBundles(ArrayList<CartItem> bundles) {
        // Groups here are keyed by brand name and supplier id. Consignment and remark start empty,
        // and unlike getCartList there are no coupon or activity entries.
        ArrayList<Bundle> bundleses = new ArrayList<>();
        for (int i = 0; i < bundles.size(); i++) {
            CartItem good = bundles.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("NAME", good.getBrand_name());
            bundle.putString("supplier_id",good.getSupplier_id());

            bundle.putDouble("CONSIGN_MONEY",0);
            bundle.putString("CONSIGN_CONTEXT",null);
            bundle.putString("REM",null);

            ArrayList<Bundle> goodsBundle = new ArrayList<>();

            ArrayList<CartListBean> cartListBeans = good.getList();
            // A group whose list is null still gets an empty LIST, so readers always find the key.
            if (good.getList() != null) {
                for (int j = 0; j < cartListBeans.size(); j++) {
                    final CartListBean listBean = cartListBeans.get(j);
                    CartListBean.CartGoods goods = listBean.getGoods();

                    Bundle goodsBundles = new Bundle();
                    goodsBundles.putString("NAME", goods.getTitle());
                    goodsBundles.putInt("NUMBER", listBean.getNumber());
                    goodsBundles.putString("GOODS_ID", goods.getGoods_id());
                    goodsBundles.putString("CART_ID", listBean.getCart_id());

                    goodsBundles.putString("BUS_NUMBER", goods.getModel_number());
                    // SKU text comes from StringUtil.getSkuValue instead of the inline joining
                    // used in getCartList.
                    goodsBundles.putString("VALUE", StringUtil.getSkuValue(goods.getSku()));
                    goodsBundles.putString("IMAGE", goods.getImage());
                    goodsBundles.putInt("MIN", goods.getMin_buy_number());
                    goodsBundles.putString("QUANTITY", goods.getStock());
                    // The numeric price is turned into text by string concatenation, so it follows
                    // Java's default number-to-string rules.
                    goodsBundles.putString("PRICE", goods.getPrice() + "");
                    goodsBundles.putBoolean("CHOICE", false);
                    goodsBundles.putDouble("FREIGHT", 0);
                    // Install-related fields start at 0 and false for the caller to set.
                    goodsBundles.putDouble("INSERT", 0);
                    goodsBundles.putBoolean("INSTALL_IF", false);
                    goodsBundles.putString("ACTIVITY_ICON", goods.getActivity_icon());
                    goodsBundle.add(goodsBundles);
                }
            }
            bundle.putParcelableArrayList("LIST",goodsBundle);
            bundleses.add(bundle);
        }

        return bundleses;
    }

    /**
     * Builds one Bundle per coupon, in input order. Each coupon must have non-null start and end
     * times with text.
     */
    public static ArrayList<Bundle> getCouponLsit(ArrayList<com.gardaria.wholesale.api.dismantle.coupon.data> coupons) {
        ArrayList<Bundle> couponslit = new ArrayList<>();
        for (int i = 0; i < coupons.size(); i++) {
            final com.gardaria.wholesale.api.dismantle.coupon.data coup = coupons.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("ID", coup.getId());
            bundle.putString("NUMBER", coup.getNumber());
            bundle.putDouble("MONEY_COUPONS", coup.getMoneyCoupons());
            bundle.putDouble("MONEY_START", coup.getMoneyStart());
            // Keeps only the part before the first space of each time text. For example, "A B" and
            // "C D" give TIME "A - C", and a text with no space is used whole.
            String[] start = coup.getTimeStart().getText().split(" ");
            String[] end = coup.getTimeEnd().getText().split(" ");
            bundle.putString("TIME", start[0] + " - " + end[0]);
            bundle.putString("CONTENT", coup.getContent());
            couponslit.add(bundle);
        }
        return couponslit;
    }

    /**
     * 商品列表转换为 Bundle 列表
     */
    public static ArrayList<Bundle> getGoodsList(ArrayList<com.gardaria.wholesale.api.dismantle.goodslist.Goods> bundles) {
        // Builds one Bundle per goods-list card. Keys differ from the cart converters, for example
        // BUSNUMBER and SKU.
        ArrayList<Bundle> bundleses = new ArrayList<>();
        for (int i = 0; i < bundles.size(); i++) {
            final com.gardaria.wholesale.api.dismantle.goodslist.Goods goods = bundles.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("IMAGE", goods.getImage());
            bundle.putString("NAME", goods.getBrandName());
            bundle.putString("BUSNUMBER", goods.getBusNumber());
            // An uncertified dealer sees "???" for both price and sales count. Everyone else gets
            // the numbers as strings, while PRICE_ORIGINAL below is always written.
            if (!Verification.hasDoTest()) {
                bundle.putString("PRICE", goods.getPrice() + "");
                bundle.putString("SELLCOUNT", goods.getSellCount() + "");
            }else{
                bundle.putString("PRICE", "???");
                bundle.putString("SELLCOUNT", "???");
            }

            bundle.putDouble("PRICE_ORIGINAL", goods.getPriceOriginal());
            bundle.putString("ID", goods.getId());

            // Joins the SKU pairs with a comma rather than the "、" used in getCartList. For
            // example, (Color, Red) and (Size, L) give "Color:Red,Size:L", and no pairs leave SKU
            // null.
            String skuName = null;
            for (int x = 0; x < goods.getSkuName().size(); x++) {
                SkuName name = goods.getSkuName().get(x);
                if (skuName==null){
                    skuName = name.getName() + ":" + name.getValue();
                }else{
                    skuName += "," + name.getName() + ":" + name.getValue();
                }
            }

            bundle.putString("SKU", skuName);

            bundle.putStringArrayList("COUPONS_ACTIVITY",goods.getCouponsActivity());
            bundle.putString("COUPONS_ACTIVITY_IMG",goods.getCouponsActivityImg());
            /**
             * 预告
             */
            bundle.putString("Forenotice", goods.getForenotice());
            bundle.putString("ForenoticeIcon", goods.getForenoticeIcon());
            bundle.putString("ForenoticeStartTimeSpan", goods.getForenoticeStartTimeSpan());
            bundle.putString("MoneyName",goods.getMoneyName());

            bundle.putBoolean("isBuySampleCoupon",goods.isBuySampleCoupon());
            bundle.putString("SampleCoupon",goods.getSampleCoupon());

            bundle.putBoolean("IS_PRESELL",goods.isPresell());

            bundleses.add(bundle);
        }
        return bundleses;
    }
    /**
     * 设置拼团信息
     */
    public Bundle setTeamBuyMess(com.gardaria.wholesale.api.group.data data) {
        // Copies the group-buy fields into a single Bundle. START and END come from each time's
        // getJar, while END_TIME takes the finish time's getText, so the same finish moment is
        // stored in two forms. Both time objects must be non-null.
        Bundle bundle = new Bundle();

        bundle.putString("IMAGE", data.getTopImage());
        bundle.putInt("NUMBER", data.getNum());
        bundle.putString("END", data.getTimeFinish().getJar());
        bundle.putString("START", data.getTimeStart().getJar());
        bundle.putString("TITLE", data.getTitle());
        bundle.putBoolean("IS_START", data.isStart());
        bundle.putString("END_TIME", data.getTimeFinish().getText());
        bundle.putString("PRODUCTIO", data.getMakeTime());
        bundle.putString("DELIVERY", data.getShippedTime());
        bundle.putDouble("TIME_LEN",data.getTimeLen());

        return bundle;
    }
}

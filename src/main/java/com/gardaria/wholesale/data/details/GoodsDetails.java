/*
 * Fetches one product's details by id through a Servicer named "goods.info" and turns the reply
 * into nested Bundles for a subclass. The top-level bundle holds DETAILS, BOOK and an optional
 * Share parcelable. DETAILS itself nests ACTIVER and TEAM_BUY. A msgcode of 8100001 re-runs
 * getDetails with the same id after AutoLogin or opens the login view. Every parsed reply reaches
 * onDetailsSuccess, with an empty bundle for any non-zero code.
 */
package com.gardaria.wholesale.data.details;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.GoodsShareData;
import com.gardaria.wholesale.api.SkuName;
import com.gardaria.wholesale.api.data;
import com.gardaria.wholesale.api.goodslist.JsonData;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;
import com.gardaria.wholesale.utils.ware.Verification;

import java.text.DecimalFormat;

/**
 * 获取商品详情
 */

public abstract class GoodsDetails {
    public abstract void onDetailsFailure(Throwable throwable);

    public abstract void onDetailsSuccess(int code, String msg, Bundle data);

    public void getDetails(final Activity activity, final String id) {
        new Servicer("goods.info", id) {
            @Override
            public void onMySuccess(String json) {
                JsonData jsonData = MyApplication.gson.fromJson(json, JsonData.class);
                int msgcode = jsonData.getMsgcode();
                Bundle bundle = new Bundle();
                if (msgcode == 0) {
                    data data = jsonData.getData();
                    //详情
                    Bundle details = new Bundle();
                    details.putString("NAME", data.getGoodsName());
                    details.putString("BUS_NUMBER", data.getBusNumber());
                    details.putString("PRICE_ORIGINAL", data.getPriceOriginal());
                    details.putBoolean("isBuySampleCoupon", data.isBuySampleCoupon());
                    details.putString("IS_PRESELL", data.getIsPresell());
                    details.putString("SampleCoupon", data.getSampleCoupon());
                    details.putString("PERSELL_REM", data.getPersellRem());
                    // When Verification.hasDoTest() is true, price, sales count and member points
                    // are replaced with the literal "???", while the other fields are filled as
                    // usual.
                    if (!Verification.hasDoTest()) {
                        details.putString("PRICE", data.getPrice());
                        details.putString("SELLCOUNT", data.getSellCount());
                        // Concatenating with "" turns the member point value into a String,
                        // whatever its type.
                        details.putString("MEMBER_POINT", "" + data.getMemberPoint());
                    } else {
                        details.putString("PRICE", "???");
                        details.putString("SELLCOUNT", "???");
                        details.putString("MEMBER_POINT", "???");
                    }
                    details.putStringArrayList("IMG_INFO", data.getImgInfo());
                    details.putString("QUANTITY", data.getQuantity());
                    details.putString("MIN", data.getMinBuyNum());
                    details.putStringArrayList("DESC_IMG_LIST", data.getDescImgList());
                    details.putString("DESC", data.getDesc());
                    details.putParcelableArrayList("PROP_VALUE", data.getPropValue());
                    details.putString("GOODS_SERIES_ID", data.getGoodsSeriesId());
                    details.putString("ID", data.getId());
                    details.putParcelableArrayList("SERVE_LIST", data.getServeList());
                    details.putString("BRAND_ID", data.getBrandId());
                    details.putString("LOGISTICS_CONTEXT", data.getLogisticsContext());
                    details.putString("CONSIGN_CONTEXT", data.getConsignContext());
                    details.putString("SUBTITLE", data.getSubtitle());
                    details.putString("Forenotice", data.getForenotice());
                    details.putString("ForenoticeIcon", data.getForenoticeIcon());
                    details.putString("isFavorite", data.getIsFavorite());
                    details.putString("CartModel", data.getCartModel());
                    // SKU starts as null and stays null when the SKU name list is empty. Each
                    // "name: value" pair after the first is joined with " , ", so Color/Red and
                    // Size/L give "Color: Red , Size: L".
                    String SKU = null;
                    for (int j = 0; j < data.getSkuName().size(); j++) {
                        if (SKU == null) {
                            SKU = data.getSkuName().get(j).getName() + ": " + data.getSkuName()
                                    .get(j).getValue();
                        } else {
                            SKU = SKU + " , " + data.getSkuName().get(j).getName() + ": " + data
                                    .getSkuName().get(j).getValue();
                        }
                    }
                    details.putString("SKU", SKU);
                    details.putString("COMMISION_MONEY", data.getCommisionMoney());
                    details.putString("COMMISION_FRANCHISEES_MONEY", data.getCommisionFranchiseesMoney
                            ());
                    details.putStringArrayList("COUPONS_ACTIVITY", data.getCouponsActivity());
                    details.putString("COUPONS_ACTIVITY_IMG", data.getCouponsActivityImg());
                    //活动
                    Bundle activer = new Bundle();
                    // ACTIVER is always put, and it is an empty Bundle when the goods have no
                    // activity.
                    if (data.getGoodsActiver() != null) {
                        activer.putString("ICON", data.getGoodsActiver().getIcon());
                        activer.putString("PRICE_ORIGINAL", data.getGoodsActiver()
                                .getPriceOriginal());
                        activer.putString("TITLE", data.getGoodsActiver().getTitle());
                        activer.putString("INFO_REM", data.getGoodsActiver().getInfoRem());
                        activer.putInt("MIN", data.getGoodsActiver().getMinBuy());
                        // END comes from the activity finish time's getJar value, while the
                        // presell times below use getText.
                        activer.putString("END", data.getGoodsActiver().getTimeFinish().getJar
                                ());
                        activer.putString("TYPE", data.getGoodsActiver().getType());
                        activer.putString("ID", data.getGoodsActiver().getId());
                        activer.putString("MoneyName", data.getGoodsActiver().getMoneyName());
                    }
                    details.putBundle("ACTIVER", activer);
                    //团购
                    if (data.getTeamBuy() != null) {
                        Bundle team = new Bundle();
                        team.putInt("TOTAL", data.getTeamBuy().getNum());
                        team.putInt("VOLUME", data.getTeamBuy().getSellNumber());
                        // Pattern "0" formats with no decimals and DecimalFormat rounds half-even,
                        // so 1 sold of 8 gives 12.5, which formats as "12".
                        DecimalFormat df = new DecimalFormat("0");
                        // The ratio is sold/total, rounded to a whole percent. For example, 37
                        // sold of 50 gives 0.74, which formats as "74". A total of 0 gives
                        // a ratio of 0.
                        double d = data.getTeamBuy().getNum() == 0 ? 0 : (double) data
                                .getTeamBuy().getSellNumber() / (double) data
                                .getTeamBuy().getNum();
                        // The formatted text is parsed back into an int for PERCENT.
                        team.putInt("PERCENT", Integer.parseInt(df.format(d * 100)));
                        details.putBundle("TEAM_BUY", team);
                    } else {
                        details.putBundle("TEAM_BUY", null);
                    }
                    //预售
                    Bundle book = new Bundle();
                    // These key names, including "IS_DEQOSIT", must match the readers exactly.
                    book.putString("IS_DEQOSIT", data.getIsDeposit());
                    book.putString("DEPOSIT", data.getDeposit());
                    book.putString("DEPOSIT_TIME", data.getDepositTime());
                    book.putString("IS_PRESELL", data.getIsPresell());
                    book.putString("IS_PRESELL_NOT_OVER", data.getIsPresellNotOver());
                    book.putString("PRESELL_TIME_STAR", data.getPresellTimeStar().getText());
                    book.putString("PRESELL_TIME_FINISH", data.getPresellTimeFinish().getText());
                    book.putString("PERSELL_DAY", data.getPersellDay());
                    // BOOK_TIME and PERSELL_DAY both hold the presell day value.
                    book.putString("BOOK_TIME", data.getPersellDay());

                    // DETAILS and BOOK are only present when msgcode is 0.
                    bundle.putBundle("DETAILS", details);
                    bundle.putBundle("BOOK", book);
                    GoodsShareData goodsShare = data.getGoodsShare();
                    if (goodsShare != null) {
                        // Share is only added when the reply carries share data, so readers must
                        // treat it as optional.
                        bundle.putParcelable("Share", goodsShare);
                    }
                } else if (msgcode == 8100001) {
                    // The retry reuses the same activity and id, and AutoLogin's success starts a
                    // new request.
                    if (User.LoginMess(activity) != null) {
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                getDetails(activity, id);
                            }
                        }.getAutoLogin(activity);
                    } else {
                        User.LoginView(activity);
                    }
                }
                // Runs for every parsed reply, including 8100001, so a retry can cause a second
                // call.
                onDetailsSuccess(msgcode, jsonData.getDomsg(), bundle);
            }

            @Override
            public void onMyFailure(Throwable throwable) {
                onDetailsFailure(throwable);
            }
        };
    }
}

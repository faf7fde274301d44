/*
 * Fetches shipping costs for goods to a given province, city and town, and returns one Bundle per
 * good to a subclass. Unlike the other loaders, it builds the Servicer with no arguments and then
 * calls its GoodsPostMoney method with "consign.GetPostMoneyForGoodsInfo" and the location fields.
 * A msgcode of 8100001 repeats the whole call after AutoLogin or opens the login view. Every
 * parsed reply reaches onPostMoneySuccess.
 */
package com.gardaria.wholesale.data.details;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.goodspostmoney.JsonGoodsPostMoney;
import com.gardaria.wholesale.api.goodspostmoney.money;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import java.util.ArrayList;

/**
 * 获取商品运费
 */

public abstract class GoodsPostMoney {
    public abstract void onPostMoneyFailure(Throwable throwable);

    /**
     * data holds one Bundle per entry in the server list, in server order, and is empty for any
     * non-zero msgcode.
     */
    public abstract void onPostMoneySuccess(int msgcode, String domsg, ArrayList<Bundle> data);

    /**
     * goodsIds is passed as a single String exactly as given; no splitting or checking is done
     * here.
     */
    public void getGoodsPostMoney(final Activity activity, final String goodsIds, final String
            province, final String city, final String town) {
        new Servicer() {
            @Override
            public void onMySuccess(String json) {
                JsonGoodsPostMoney postMoney = MyApplication.gson.fromJson(json, JsonGoodsPostMoney
                        .class);
                int msgcode = postMoney.getMsgcode();
                ArrayList<Bundle> data = new ArrayList<>();
                if (msgcode == 0) {
                    for (int i = 0; i < postMoney.getData().getList().size(); i++) {
                        money userMoney = postMoney.getData().getList().get(i);
                        Bundle bundle = new Bundle();
                        bundle.putString("GOODS_ID", userMoney.getGoodsId());
                        // PRICE is stored as a double from getMoney, unlike the String prices in
                        // GoodsDetails.
                        bundle.putDouble("PRICE", userMoney.getMoney());
                        data.add(bundle);
                    }
                } else if (msgcode == 8100001) {
                    if (User.LoginMess(activity) != null) {
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                // The retry passes the same ids and location, so the repeated call
                                // asks for the same quote.
                                getGoodsPostMoney(activity, goodsIds, province, city, town);
                            }
                        }.getAutoLogin(activity);
                    } else {
                        User.LoginView(activity);
                    }
                }
                // Runs for every parsed reply, including 8100001, so the subclass may be called
                // again after a retry.
                onPostMoneySuccess(msgcode, postMoney.getDomsg(), data);
            }

            @Override
            public void onMyFailure(Throwable throwable) {
                onPostMoneyFailure(throwable);
            }
        }.GoodsPostMoney("consign.GetPostMoneyForGoodsInfo", goodsIds, province, city, town);
    }
}

/*
 * Requests the coupons that apply to a set of goods price ids and returns them as Bundles built by
 * WareData.getCouponLsit. The caller's index ind is passed back untouched in onCouponSuccess, so
 * the receiver can match each result to the call that made it.
 */
package com.gardaria.wholesale.data.order;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.dismantle.coupon.JsonCouponList;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;
import com.gardaria.wholesale.utils.ware.WareData;

import java.util.ArrayList;

public abstract class CouponMess {

    /**
     * Called for every parsed response, whatever msgcode is. list is empty unless msgcode is 0.
     */
    public abstract void onCouponSuccess(int msgcode, String domsg, ArrayList<Bundle> list, int index);
    public abstract void onCouponFailure(Throwable e);

    public void getCoupon(final Activity activity, final String goodspriceids, final int ind){
        new Servicer(){
            @Override
            public void onMySuccess(String result) {
                JsonCouponList couponList = MyApplication.gson.fromJson(result, JsonCouponList.class);
                int msgcode = couponList.getMsgcode();
                ArrayList<Bundle> list = new ArrayList<Bundle>();
                if (msgcode == 0) {
                    list = WareData.getCouponLsit(couponList.getList());
                }else if (msgcode == 8100001) {
                    if (User.LoginMess(activity) != null) {
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                getCoupon(activity, goodspriceids, ind);
                            }
                        }.getAutoLogin(activity);
                    } else {
                        User.LoginView(activity);
                    }
                }
                onCouponSuccess(msgcode, couponList.getDomsg(), list, ind);
            }

            @Override
            public void onMyFailure(Throwable e) {
                onCouponFailure(e);
            }
        }.ActivityMsee("coupons.getCouponsListForGoodsPriceIds", goodspriceids);
    }
}

/*
 * Submits a dealer certification form, including the YinyeImg value and the ShopImg list, and
 * reports the server's answer. addDealers passes its form fields in order to Servicer.DealersAdd
 * under dealers.add. Code 0 maps to a fixed success message, code 8100001 to an automatic login
 * followed by a full resubmission, and other codes to the server's domsg.
 */
package com.gardaria.wholesale.data.login;

import android.app.Activity;

import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经销商认证
 */
public abstract class DealersVerification {
    /**
     * All parameters are final because the success handler and the AutoLogin retry capture them to
     * resubmit the same form.
     */
    public void addDealers(final Activity activity, final String nickname, final String comname, final String phone,
                           final String contacts, final String address, final String province, final String city,
                           final String town, final String annualsales, final String referralcode, final String createtime,
                           final String regipaddress, final String mobilemodel, final String mobileimeicode,
                           final String YinyeImg, final ArrayList<String> ShopImg) {
        new Servicer() {
            @Override
            public void onMySuccess(String body) {
                JSONObject data;
                String domsg = null;
                try {
                    data = new JSONObject(body);
                    int msgcode = data.getInt("msgcode");
                    if (msgcode == 0) {
                        // On success the server's domsg is not read; the caller gets this fixed
                        // message instead.
                        domsg = "信息提交成功";
                    } else if (msgcode == 8100001) {
                        if (User.LoginMess(activity) != null) {
                            new AutoLogin() {
                                @Override
                                public void onAutoSuccess() {
                                    addDealers(activity, nickname, comname, phone, contacts, address, province, city, town
                                            , annualsales, referralcode, createtime, regipaddress, mobilemodel, mobileimeicode, YinyeImg, ShopImg);
                                }
                            }.getAutoLogin(activity);
                        } else {
                            User.LoginView(activity);
                        }
                    } else {
                        domsg = data.getString("domsg");
                    }
                    onDealersSuccess(msgcode, domsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyFailure(Throwable e) {
                onDealersFailure(e);
            }
        }.DealersAdd("dealers.add", nickname, comname, phone, contacts, address, province, city, town, annualsales, referralcode
                , createtime, regipaddress, mobilemodel, mobileimeicode, YinyeImg, ShopImg);
    }

    public abstract void onDealersSuccess(int msgcode, String domsg);

    public abstract void onDealersFailure(Throwable e);
}

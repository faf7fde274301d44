/*
 * Requests an SMS verification code for a mobile number and reports the outcome through abstract
 * callbacks. getCode passes the mobile, type and image captcha fields to Servicer.Coed under
 * dealers.sendMobile, and the reply is read with org.json. On code 0 the bundle receives the Time
 * and ReferralCode values. Code 8100001 leads to an automatic login and a repeat of the request
 * with the same arguments.
 */
package com.gardaria.wholesale.data.login;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取验证码
 */
public abstract class Code {
    public void getCode(final Activity activity, final String mobile, final String type, final String imgEncode, final String imgCode) {
        new Servicer() {
            @Override
            public void onMySuccess(String body) {
                JSONObject data;
                try {
                    data = new JSONObject(body);
                    int msgcode = data.getInt("msgcode");
                    // domsg is read for every code before the branches, so a reply lacking it
                    // throws and skips the callback.
                    String domsg = data.getString("domsg");
                    Bundle bundle = new Bundle();
                    if (msgcode == 0) {
                        JSONObject object = data.getJSONObject("data");
                        // Time is stored as TIME and ReferralCode as REFERRAL_CODE. For any other
                        // code the bundle passed on is empty.
                        int time = object.getInt("Time");
                        String ReferralCode = object.getString("ReferralCode");
                        bundle.putInt("TIME", time);
                        bundle.putString("REFERRAL_CODE", ReferralCode);
                    } else if (msgcode == 8100001) {
                        if (User.LoginMess(activity) != null) {
                            new AutoLogin() {
                                @Override
                                public void onAutoSuccess() {
                                    getCode(activity, mobile, type, imgEncode, imgCode);
                                }
                            }.getAutoLogin(activity);
                        } else {
                            User.LoginView(activity);
                        }
                    }
                    onCodeSuccess(msgcode, domsg, bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyFailure(Throwable e) {
                onCodeFailure(e);
            }
        }.Coed("dealers.sendMobile", mobile, type, imgEncode, imgCode);
    }

    public abstract void onCodeSuccess(int msgcode, String domsg, Bundle bundle);

    public abstract void onCodeFailure(Throwable e);
}

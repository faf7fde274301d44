/*
 * Sends a registration request and reports the result code and a message through abstract
 * callbacks. postRegMess hands the user name, password, nickname, verification code value and
 * referral code to Servicer.Reg under dealers.Reg.
 */
package com.gardaria.wholesale.data.login;

import android.app.Activity;

import com.gardaria.wholesale.api.user.userLogin;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.servicer.Servicer;

/**
 * 注册
 */
public abstract class Register {
    public void postRegMess(final Activity activity, String userName, String password, String nickName, String yanzhenmaName, String ReferralCode) {
        new Servicer() {
            @Override
            public void onMySuccess(String body) {
                userLogin data = MyApplication.gson.fromJson(body, userLogin.class);
                int msgcode = data.getMsgcode();
                String domsg;
                // Code 0 gives a fixed success text instead of the server's message, and no code
                // triggers a re-login here.
                if (msgcode == 0) {
                    domsg = "注册成功";
                } else {
                    domsg = data.getDomsg();
                }
                onRegSuccess(msgcode, domsg);
            }

            @Override
            public void onMyFailure(Throwable e) {
                onRegFailure(e);
            }
        }.Reg("dealers.Reg", userName, password, nickName, yanzhenmaName, ReferralCode);
    }

    public abstract void onRegSuccess(int msgcode, String domsg);

    public abstract void onRegFailure(Throwable e);
}

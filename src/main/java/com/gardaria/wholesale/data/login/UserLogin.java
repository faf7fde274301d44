/*
 * Logs a user in and copies the returned profile to three places: a Bundle for the caller, storage
 * through User.Save, and the static fields of User. getLogin builds a Servicer from the user name,
 * password, device id and device type. Its success handler parses the reply with the shared Gson
 * into userLogin. Code 0 fills the bundle and User, and code 4 opens the login screen.
 * onLoginSuccess is called for every parsed reply, and onLoginFailure for transport errors.
 */
package com.gardaria.wholesale.data.login;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.user.userLogin;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;

/**
 * 登陆
 */
public abstract class UserLogin {
    public void getLogin(final Activity activity, String userName, String password, String deviceId, int deviceType) {
        // The credentials go to the Servicer constructor, and no request method is called on the
        // instance afterwards.
        new Servicer(userName, password, deviceId, deviceType) {
            @Override
            public void onMySuccess(String body) {
                userLogin data = MyApplication.gson.fromJson(body, userLogin.class);
                int msgcode = data.getMsgcode();
                Bundle bundle = new Bundle();
                if (msgcode == 0) {
                    bundle.putString("USER_NAME", data.getData().getUserName());
                    bundle.putString("NICK_NAME", data.getData().getNickName());
                    bundle.putString("GENDER", data.getData().getGender());
                    bundle.putString("ID", data.getData().getId());
                    bundle.putString("HEAD_IMAGE", data.getData().getHeadImage());
                    // The key is spelled PASDWORD_CODE, so readers must use that exact string.
                    bundle.putString("PASDWORD_CODE", data.getData().getPasswordCode());
                    bundle.putString("TYPE_NAME", data.getData().getTypeName());
                    bundle.putString("TYPE", data.getData().getType());
                    bundle.putBoolean("IS_DEALERS_CERTIFICATION", data.getData().isDealersCertification());
                    bundle.putString("DEALERS_REFERRAL_CODE", data.getData().getDealersReferralCode());
                    // The IM account id and token are stored under their own keys.
                    bundle.putString("YUN_SMS_ACC_ID", data.getData().getYunSmsAccId());
                    bundle.putString("YUN_SMS_TOKEN", data.getData().getYunSmsToken());
                    // The whole raw response body is handed to User.Save, not the bundle.
                    User.Save(activity, body);

                    // These static fields are set only on code 0. The user id, password code and
                    // IM values are put in the bundle but not copied here.
                    User.UserName = data.getData().getUserName();
                    User.NickName = data.getData().getNickName();
                    User.Gender = data.getData().getGender();
                    User.HeadImage = data.getData().getHeadImage();
                    User.TypeName = data.getData().getTypeName();
                    User.Type = data.getData().getType();
                    User.isDealersCertification = data.getData().isDealersCertification();
                    User.DealersReferralCode = data.getData().getDealersReferralCode();
                    data.getData().getYunSmsAccId();
                    data.getData().getYunSmsToken();

                } else if (msgcode == 4) {
                    User.LoginView(activity);
                }
                onLoginSuccess(msgcode, data.getDomsg(), bundle);
            }

            @Override
            public void onMyFailure(Throwable e) {
                onLoginFailure(e);
            }
        };
    }

    public abstract void onLoginSuccess(int msgcode, String domsg, Bundle bundle);

    public abstract void onLoginFailure(Throwable e);
}

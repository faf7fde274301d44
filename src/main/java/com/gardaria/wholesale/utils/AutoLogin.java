/*
 * Logs the user in again with credentials saved from an earlier login. getAutoLogin reads the
 * saved login JSON, takes the user name and password code from it, and sends them through
 * UserLogin with the action "member.AutoLogin". Code 0 calls the subclass's onAutoSuccess. Any
 * other code deletes the stored user and opens the login screen, while a network failure only
 * shows a toast.
 */
package com.gardaria.wholesale.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.gardaria.wholesale.api.user.userLogin;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.login.UserLogin;
import com.google.gson.Gson;

/*
 *      用来自动登录的工具类
 */
public abstract class AutoLogin {


    public void getAutoLogin(final Activity activity) {
        String josn = User.LoginMess(activity);
        // Nothing happens when no login was saved.
        if (josn != null) {
            Gson gson = MyApplication.gson;
            final userLogin user = gson.fromJson(josn, userLogin.class);
            String uName=user.getData().getUserName();
            String passWord=user.getData().getPasswordCode();
            new UserLogin() {
                @Override
                public void onLoginSuccess(int code, String msg, Bundle bundle) {
                    if (code == 0) {
                        onAutoSuccess();
                    } else {
                        User.Del(activity);//删除用户
                        User.LoginView(activity);
                    }
                }

                @Override
                public void onLoginFailure(Throwable e) {
                    Toast.makeText(activity,"网络不给力",Toast.LENGTH_SHORT).show();
                }
            }.getLogin(activity,"member.AutoLogin",uName,passWord,1);
        }
    }

    public abstract void onAutoSuccess();

}

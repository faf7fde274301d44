/*
 * Loads the titles and image rules for the two certification photo sections and hands them to an
 * abstract callback. The Servicer is built with the dealers.loadAppTitle method name, and its
 * success handler parses the reply with the shared Gson into LoadTitle. On code 0 the YinyeImg and
 * ShopImg parts each become a nested Bundle with their title, number and required flag. Code
 * 8100001 triggers an automatic login and a reload.
 */
package com.gardaria.wholesale.data.login;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.login.LoadTitle;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

/**
 * 认证资质标题
 */
public abstract class LoadAppTitle {
    public void setloadAppTitle(final Activity activity) {
        // The method name is given to the Servicer constructor, and no request method is called on
        // the instance afterwards.
        new Servicer("dealers.loadAppTitle") {
            @Override
            public void onMySuccess(String body) {
                LoadTitle loadTitle = MyApplication.gson.fromJson(body, LoadTitle.class);
                int msgcode = loadTitle.getMsgcode();
                Bundle bundle = new Bundle();
                if (msgcode == 0) {
                    // Both nested bundles use the same three keys, TITLE, NUMBER and
                    // IS_IMG_REQUIRED. They differ only by the outer key, YIMYE_IMG or SHOP_IMG,
                    // which must be read with that exact spelling.
                    Bundle listImageBundle = new Bundle();
                    listImageBundle.putString("TITLE", loadTitle.getData().getYinyeImg().getTitle());
                    listImageBundle.putInt("NUMBER", loadTitle.getData().getYinyeImg().getNum());
                    listImageBundle.putBoolean("IS_IMG_REQUIRED", loadTitle.getData().getYinyeImg().isImgRequired());
                    bundle.putBundle("YIMYE_IMG", listImageBundle);

                    Bundle shopImageBundle = new Bundle();
                    shopImageBundle.putString("TITLE", loadTitle.getData().getShopImg().getTitle());
                    shopImageBundle.putInt("NUMBER", loadTitle.getData().getShopImg().getNum());
                    shopImageBundle.putBoolean("IS_IMG_REQUIRED", loadTitle.getData().getShopImg().isImgRequired());
                    bundle.putBundle("SHOP_IMG", shopImageBundle);
                } else if (msgcode == 8100001) {
                    if (User.LoginMess(activity) != null) {
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                setloadAppTitle(activity);
                            }
                        }.getAutoLogin(activity);
                    } else {
                        User.LoginView(activity);
                    }
                }
                // For any code other than 0 the bundle is empty, so reading YIMYE_IMG or SHOP_IMG
                // from it gives null.
                onLoadSuccess(msgcode, loadTitle.getDomsg(), bundle);
            }

            @Override
            public void onMyFailure(Throwable e) {
                onLoadFailure(e);
            }
        };
    }

    public abstract void onLoadSuccess(int msgcode, String domsg, Bundle bundle);

    public abstract void onLoadFailure(Throwable e);
}

/*
 * Two static gates over the member's state: check decides whether an action may go on, and price
 * decides whether an amount may be shown, both deferring to Verification for certification.
 */
package com.gardaria.wholesale.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.utils.ware.Verification;

/**
 * Login and dealer-certification gates used before buying and when showing prices.
 */
public class AttestUtil {

    /**
     * 先验证是否登录，再验证经销商是否认证
     *
     * @return true when the action must stop: with no login cookie the login screen is opened;
     * an uncertified dealer gets Verification's certification prompt.
     */
    public static boolean check(Activity activity) {
        // A null or empty cookie counts as logged out. The certification test is then skipped, so
        // the login screen is the only prompt.
        if (TextUtils.isEmpty(User.getCookie(activity))) {
            User.LoginView(activity);
            return true;
        }
        // With a cookie present, the result is exactly what Verification.Test returns, so that
        // call decides both the prompt and whether the action stops.
        return Verification.Test(activity);
    }

    /**
     * The price as given, or "???" while the dealer is not certified (as Verification masks
     * prices elsewhere).
     */
    public static String price(Context context, String price) {
        if (Verification.hasDoTest()) {
            return "???";
        }
        return price;
    }
}

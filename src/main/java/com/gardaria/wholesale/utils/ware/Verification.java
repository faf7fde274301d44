/*
 * Decides whether the current user is a dealer who still needs certification and, if so, asks the
 * server for the dealer's audit state and prompts them. Test is the entry point; it reads the
 * static User fields, and on the first uncertified call it starts getDelearInfo. getDelearInfo
 * reads the dealers.info reply and shows one of two prompts, both of which can open
 * PerfectUesrMessActivity. The static requestCount is shared by all callers and limits this to one
 * lookup at a time, and isNeedTest and hasDoTest answer the same questions without any network or
 * dialog side effects.
 */
package com.gardaria.wholesale.utils.ware;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.gardaria.wholesale.activity.login.PerfectUesrMessActivity;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.DealersInfo;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.dialog.Dialog;

public class Verification {

    /**
     * Counts lookups in flight. Test only starts a lookup when it is 0, getDelearInfo raises it to
     * 1, and it goes back to 0 on a network failure or when the user presses either dialog button.
     */
    public static int requestCount = 0;

    /**
     * @return 是否需要验证（经销商且未认证）
     */
    public static boolean Test(final Activity activity) {
        // Returns true for every uncertified dealer, even while a lookup is still pending, so
        // callers can block the action at once without waiting for the reply.
        if (isNeedTest() && !User.isDealersCertification) {
            //需要验证
            if (requestCount==0) {
                getDelearInfo(activity);
            }
            return true;
        }
        return false;
    }


    /**
     * Null-safe test that User.Type is exactly "Dealers", with case and spacing as written.
     */
    public static boolean isNeedTest() {
        if (User.Type!=null && User.Type.equals("Dealers")) {
            //经销商
            return true;
        }
        return false;
    }
    private static void getDelearInfo(final Activity activity) {
        requestCount++;
        // Builds a Servicer for the dealers.info key and overrides its success and failure
        // callbacks to handle the reply.
        new Servicer("dealers.info") {

            @Override
            public void onMySuccess(String content) {
                // A parse that yields null, a null data block, a Success audit or an empty audit
                // text all return here without showing anything.
                final DealersInfo dealersInfo = MyApplication.gson.fromJson(content,DealersInfo.class);
                if (dealersInfo == null) {
                    return;
                }

                // A msgcode of 0 means an audit record exists and its state is shown. Any other
                // code is treated as "never submitted" and gets the fixed unverified prompt.
                if (dealersInfo.getMsgcode() == 0) {
                    if (dealersInfo.getData() == null) {
                        return;
                    }

                    //已提交过验证
                    if (!dealersInfo.getData().getAuditType().equals("Success")) {
                        final String text = dealersInfo.getData().getAuditTypeName();
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        Dialog mDeter = new Dialog();
                        mDeter.setDetermine(activity,"提示",text, "查看详情", "取消");
                        mDeter.setPositiveListener(new Dialog.PositiveListener() {
                            @Override
                            public void onPositive() {
                                requestCount = 0;
                                Intent intent = new Intent(activity, PerfectUesrMessActivity.class);
                                // Passes the parsed DealersInfo to the form, which the
                                // never-submitted branch below does not do.
                                intent.putExtra("Dealers_Info", dealersInfo);
                                activity.startActivity(intent);
                            }
                        });
                        mDeter.setNegativeListener(new Dialog.NegativeListener() {
                            @Override
                            public void onNegative() {
                                requestCount = 0;
                            }
                        });
                    }
                }else{
                    //未提交过验证
                    Dialog mDeter = new Dialog();
                    mDeter.setDetermine(activity,"提示","当前账号未验证","去验证","下次再说");
                    mDeter.setPositiveListener(new Dialog.PositiveListener() {
                        @Override
                        public void onPositive() {
                            requestCount = 0;
                            Intent intent = new Intent(activity, PerfectUesrMessActivity.class);
                            activity.startActivity(intent);
                        }
                    });
                    mDeter.setNegativeListener(new Dialog.NegativeListener() {
                        @Override
                        public void onNegative() {
                            requestCount = 0;
                        }
                    });
                }
            }

            @Override
            public void onMyFailure(Throwable error) {
                requestCount = 0;
            }
        };

    }

    /**
     * Same condition as Test, but with no request and no counter change. getGoodsList relies on it
     * to hide prices.
     */
    public static boolean hasDoTest() {
        if (User.Type!=null && User.Type.equals("Dealers") && !User.isDealersCertification) {
            return true;
        }

        return false;
    }
}

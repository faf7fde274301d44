/*
 * Fetches the default delivery address through a Servicer named "deliverAddress.definfo" and
 * passes it to a subclass as a Bundle. getAddress connects the Servicer's success and failure
 * hooks to the two abstract callbacks. A msgcode of 8100001 either repeats the request after an
 * AutoLogin or opens the login view. Every parsed reply is still reported through
 * onAddressSuccess.
 */
package com.gardaria.wholesale.data.address;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.addresslist.data.JsonInfo;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

/**
 * 收货地址信息
 */

public abstract class Address {

    /**
     * Called only when Servicer reports a failure, not when the reply carries a non-zero msgcode.
     */
    public abstract void onAddressFailure(Throwable throwable);

    /**
     * Receives every parsed reply, including error codes; data holds keys only when msgcode is 0
     * and is empty otherwise.
     */
    public abstract void onAddressSuccess(int msgcode, String msg, Bundle data);

    public void getAddress(final Activity activity) {
        new Servicer("deliverAddress.definfo") {
            @Override
            public void onMySuccess(String json) {
                JsonInfo info = MyApplication.gson.fromJson(json, JsonInfo.class);
                int msgcode = info.getMsgcode();
                Bundle bundle = new Bundle();
                if (msgcode == 0) {
                    bundle.putString("CONSIGNEE", info.getData().getConsignee());
                    bundle.putString("PHONE", info.getData().getPhone());
                    bundle.putString("ID", info.getData().getId());
                    // ADDRESS joins province, city, region and street with no separator, so
                    // "Zhejiang", "Hangzhou", "Xihu", "1 Lake Rd" gives "ZhejiangHangzhouXihu1
                    // Lake Rd"; TOWN is stored separately and is not part of it.
                    bundle.putString("ADDRESS", info.getData().getAddress().getProvince() + info
                            .getData().getAddress().getCity() + info.getData().getAddress()
                            .getRegion() + info.getData().getAddress().getAddress());
                    bundle.putString("PROVINCE", info.getData().getAddress().getProvince());
                    bundle.putString("CITY", info.getData().getAddress().getCity());
                    bundle.putString("TOWN", info.getData().getAddress().getTown());
                } else if (msgcode == 8100001) {
                    // With stored login data, AutoLogin runs and its success repeats getAddress
                    // with the same activity; without it, the login view is shown.
                    if (User.LoginMess(activity) != null) {
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                getAddress(activity);
                            }
                        }.getAutoLogin(activity);
                    } else {
                        User.LoginView(activity);
                    }
                }
                // Runs for 8100001 as well, so the subclass first gets that code with an empty
                // bundle and may get a second call from the repeated request.
                onAddressSuccess(msgcode, info.getDomsg(), bundle);
            }

            @Override
            public void onMyFailure(Throwable throwable) {
                onAddressFailure(throwable);
            }
        };
    }
}

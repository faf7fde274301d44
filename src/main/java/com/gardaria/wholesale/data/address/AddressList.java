/*
 * Fetches the delivery address list through a Servicer named "deliverAddress.list" and passes each
 * entry to a subclass as its own Bundle. getAddressList connects the Servicer's success and
 * failure hooks to the abstract callbacks. A msgcode of 8100001 triggers an AutoLogin and a retry,
 * or the login view. Every parsed reply is still reported through onAddressSuccess.
 */
package com.gardaria.wholesale.data.address;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.addresslist.data.JsonAddressList;
import com.gardaria.wholesale.api.addresslist.data.List;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import java.util.ArrayList;

/**
 * 收货地址列表
 */

public abstract class AddressList {

    public abstract void onAddressFailure(Throwable throwable);

    /**
     * list keeps the server's order and is empty for any non-zero msgcode or for an empty address
     * list.
     */
    public abstract void onAddressSuccess(int msgcode, String msg, ArrayList<Bundle> list);

    public void getAddressList(final Activity activity) {
        new Servicer("deliverAddress.list") {
            @Override
            public void onMySuccess(String json) {
                JsonAddressList addressList = MyApplication.gson.fromJson(json, JsonAddressList
                        .class);
                int msgcode = addressList.getMsgcode();
                ArrayList<Bundle> list = new ArrayList<>();
                if (msgcode == 0) {
                    // An empty server list leaves the result list empty, but it is still delivered
                    // as a success with msgcode 0.
                    if (addressList.getData().getList().size() != 0) {
                        for (int i = 0; i < addressList.getData().getList().size(); i++) {
                            List data =
                                    addressList.getData().getList().get(i);
                            Bundle bundle = new Bundle();
                            bundle.putString("CONSIGNEE", data.getConsignee());
                            bundle.putString("PHONE", data.getPhone());
                            // IS_DEFAULT is the only boolean key; every other value is stored as a
                            // String.
                            bundle.putBoolean("IS_DEFAULT", data.isDefault());
                            bundle.putString("EMAIL", data.getEmail());
                            bundle.putString("ID", data.getId());
                            bundle.putString("TYPE", data.getAddress().getType());
                            bundle.putString("COUNTRY", data.getAddress().getCountry());
                            bundle.putString("PROVINCE", data.getAddress().getProvince());
                            bundle.putString("CITY", data.getAddress().getCity());
                            bundle.putString("REGION", data.getAddress().getRegion());
                            bundle.putString("TOWN", data.getAddress().getTown());
                            // Unlike Address, ADDRESS here holds only the street part, and
                            // province, city, region and town each have their own key.
                            bundle.putString("ADDRESS", data.getAddress().getAddress());
                            list.add(bundle);
                        }
                    }
                } else if (msgcode == 8100001) {
                    // With stored login data, AutoLogin repeats getAddressList on success; without
                    // it, the login view opens.
                    if (User.LoginMess(activity) != null) {
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                getAddressList(activity);
                            }
                        }.getAutoLogin(activity);
                    } else {
                        User.LoginView(activity);
                    }
                }
                // Also runs after a retry is started, so the subclass may get one call with
                // 8100001 and an empty list, then another call from the retried request.
                onAddressSuccess(msgcode, addressList.getDomsg(), list);
            }

            @Override
            public void onMyFailure(Throwable throwable) {
                onAddressFailure(throwable);
            }
        };
    }

}

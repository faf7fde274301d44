/*
 * Looks up the logistics options available for a province and passes them to onModeSuccess as
 * Bundles keyed NAME, ID and PHONE. Every parsed response is forwarded with its msgcode and domsg.
 * The list is filled only for code 0. Code 8100001 runs the retry-after-AutoLogin or login-view
 * handling before the callback.
 */
package com.gardaria.wholesale.data.order;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.logistics.mode.Item;
import com.gardaria.wholesale.api.logistics.mode.JsonLogisticsMode;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import java.util.ArrayList;

public abstract class LogisticsMode {

    /**
     * Unlike MemberConsignList, ID is stored here as a String, so readers must use getString to
     * fetch it.
     */
    public abstract void onModeSuccess(int msgcode, String domsg, ArrayList<Bundle> list);
    public abstract void onModeFailure(Throwable e);

    public void getLogisticsMode(final Activity activity, final String province){
        new Servicer(){
            @Override
            public void onMySuccess(String result) {
                JsonLogisticsMode root=MyApplication.gson.fromJson(result, JsonLogisticsMode.class);
                int msgcode=root.getMsgcode();
                ArrayList<Bundle> list = new ArrayList<Bundle>();
                Bundle bundle;
                if(msgcode==0) {
                    // Each server item becomes one Bundle, in the server's order.
                    for (int i = 0 ; i < root.getList().size(); i++){
                        Item item = root.getList().get(i);
                        bundle = new Bundle();
                        bundle.putString("NAME", item.getName());
                        bundle.putString("ID", item.getId());
                        bundle.putString("PHONE", item.getPhone());
                        list.add(bundle);
                    }
                }else if(msgcode==8100001){
                    if (User.LoginMess(activity)!=null){
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                getLogisticsMode(activity, province);
                            }
                        }.getAutoLogin(activity);
                    }else {
                        User.LoginView(activity);
                    }
                }
                onModeSuccess(msgcode, root.getDomsg(), list);

            }

            @Override
            public void onMyFailure(Throwable e) {
                onModeFailure(e);
            }
        }.LogisticsMode("logistics.ListForProvince", province);
    }
}

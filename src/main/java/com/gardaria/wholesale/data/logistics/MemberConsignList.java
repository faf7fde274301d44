/*
 * Fetches one page of the member's consignee entries and turns each JSON item into a Bundle keyed
 * ID (long), NAME, ADDRESS and PHONE. It then hands the list and the paging figures to the
 * abstract onConsignSuccess. Parsing uses the shared Gson instance from MyApplication. On 8100001
 * it asks for the same page again after AutoLogin, or opens the login view. No success callback
 * fires for that code or for any other non-zero code.
 */
package com.gardaria.wholesale.data.logistics;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.logistics.information.JsonLogisticsInformation;
import com.gardaria.wholesale.api.logistics.information.item;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import java.util.ArrayList;

public abstract class MemberConsignList {

    /**
     * pageSize and pageCount come from the response's page object and are only supplied when
     * msgcode is 0.
     */
    public abstract void onConsignSuccess(int msgcode, String domsg, ArrayList<Bundle> list, int pageSize, int pageCount);
    public abstract void onConsignFailure(Throwable e);

    public void getConsignList(final Activity activity, final int page){
        new Servicer(){
            @Override
            public void onMySuccess(String result) {
                JsonLogisticsInformation root=MyApplication.gson.fromJson(result, JsonLogisticsInformation.class);
                int msgcode=root.getMsgcode();
                ArrayList<Bundle> list = new ArrayList<Bundle>();
                Bundle bundle;
                // The Bundles keep the server's item order. For example, a page with three entries
                // gives a list of three Bundles, with index 0 holding the first item.
                if(msgcode==0) {
                    for (int i = 0; i < root.getList().size(); i++) {
                        item item=root.getList().get(i);
                        bundle = new Bundle();
                        bundle.putLong("ID", item.getId());
                        bundle.putString("NAME", item.getName());
                        bundle.putString("ADDRESS", item.getAddress());
                        bundle.putString("PHONE", item.getPhone());
                        list.add(bundle);
                    }
                    onConsignSuccess(msgcode, root.getDomsg(), list, root.getPage().getPageSize(), root.getPage().getPageCount());
                }else if(msgcode==8100001){
                    if (User.LoginMess(activity)!=null){
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                getConsignList(activity, page);
                            }
                        }.getAutoLogin(activity);
                    }else {
                        User.LoginView(activity);
                    }
                }
            }

            @Override
            public void onMyFailure(Throwable e) {
                onConsignFailure(e);
            }
        }.MemberConsignList(page + "", "memberConsign.List");
    }
}

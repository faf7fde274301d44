/*
 * Asks the server for the shipping cost of each goods entry, given a delivery address id and a
 * JSON description of the goods. The reply becomes Bundles holding GOODS_ID and FREIGHT, a double
 * taken from the item's money. Every parsed response reaches onGoodsCartSuccess with its msgcode
 * and domsg, so the subclass decides how to handle a non-zero code.
 */
package com.gardaria.wholesale.data.order;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.dismantle.order.Item;
import com.gardaria.wholesale.api.dismantle.order.JsonFreight;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import java.util.ArrayList;

public abstract class Freight {


    /**
     * This callback receives freight results, not cart data. list is empty unless msgcode is 0.
     */
    public abstract void onGoodsCartSuccess(int msgcode, String domsg, ArrayList<Bundle> list);
    public abstract void onGoodsCartFailure(Throwable e);

    public void getFreight(final Activity activity, final String addressId, final String goodsjson){
        new Servicer(){
            @Override
            public void onMySuccess(String result) {
                JsonFreight root=MyApplication.gson.fromJson(result, JsonFreight.class);
                int msgcode=root.getMsgcode();
                ArrayList<Bundle> list = new ArrayList<Bundle>();
                Bundle bundle;
                if(msgcode==0) {

                    // Builds one Bundle per item, in server order. For example, two items with
                    // money 12.5 and 0 give FREIGHT values 12.5 and 0.0 under their goods ids.
                    for (int i = 0; i < root.getData().getList().size(); i++) {
                        Item item = root.getData().getList().get(i);
                        bundle = new Bundle();
                        bundle.putString("GOODS_ID", item.getGoodsId());
                        bundle.putDouble("FREIGHT", item.getMoney());
                        list.add(bundle);
                    }
                }else if(msgcode==8100001){
                    if (User.LoginMess(activity)!=null){
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                // Retries with the same address and goods JSON once AutoLogin
                                // succeeds. The callback below still fires for the 8100001
                                // response.
                                getFreight(activity, addressId, goodsjson);
                            }
                        }.getAutoLogin(activity);
                    }else {
                        User.LoginView(activity);
                    }
                }
                onGoodsCartSuccess(msgcode, root.getDomsg(), list);
            }

            @Override
            public void onMyFailure(Throwable e) {
                onGoodsCartFailure(e);
            }
        }.GetPostMoneyForGoods("consign.GetPostMoneyForGoods", addressId, goodsjson);
    }
}

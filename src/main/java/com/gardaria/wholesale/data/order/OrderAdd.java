/*
 * Submits a new order with sixteen caller-supplied strings covering the address, goods,
 * installation, invoice, remarks, coupons, payment and logistics choices. The outcome goes to
 * onOrderSuccess. On code 0 the returned Bundle carries the new order's ID, NUMBER and PRICE; for
 * other codes it is empty. Code 8100001 resubmits the identical order after AutoLogin succeeds, or
 * opens the login view when User.LoginMess returns null.
 */
package com.gardaria.wholesale.data.order;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.distributorbuy.JsonOrderAdd;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

public abstract class OrderAdd {

    /**
     * Called for every parsed response. Check msgcode before reading the bundle, because its keys
     * exist only for code 0.
     */
    public abstract void onOrderSuccess(int msgcode, String domsg, Bundle bundle);
    public abstract void onOrderFailure(Throwable e);

    public void setOrderAdd(final Activity activity,final String addressId,final String goodsIds,final String installIds,final String consign,final String isInvoice,final String Invoice,
                            final String Remarks, final String coupons, final String payType, final String consignType, final String logisticsName, final String logisticsPhone,
                            final String logisticsAddress, final String logisticsId, final String goodsActiveJson, final String sampleCouponId){
        new Servicer(){
            @Override
            public void onMySuccess(String result) {
                JsonOrderAdd root=MyApplication.gson.fromJson(result, JsonOrderAdd.class);
                int msgcode=root.getMsgcode();
                Bundle bundle =new Bundle();
                if(msgcode==0) {
                    // PRICE is kept as the string the server returned and is not converted to a
                    // number.
                    bundle.putString("ID", root.getData().getId());
                    bundle.putString("NUMBER", root.getData().getOrderNumber());
                    bundle.putString("PRICE", root.getData().getMoney());
                }else if(msgcode==8100001){
                    if (User.LoginMess(activity)!=null){
                        new AutoLogin() {
                            @Override
                            public void onAutoSuccess() {
                                // The retry must pass the arguments in exactly the order of
                                // setOrderAdd's parameters. They are all Strings, so a swapped
                                // pair would still compile. The callback below also runs now for
                                // the 8100001 response, so a successful retry produces a second
                                // call.
                                setOrderAdd(activity, addressId, goodsIds, installIds, consign, isInvoice,
                                        Invoice, Remarks, coupons, payType, consignType, logisticsName, logisticsPhone, logisticsAddress,
                                        logisticsId, goodsActiveJson, sampleCouponId);
                            }
                        }.getAutoLogin(activity);
                    }else {
                        User.LoginView(activity);
                    }
                }
                onOrderSuccess(msgcode, root.getDomsg(), bundle);

            }
            @Override
            public void onMyFailure(Throwable e) {
                onOrderFailure(e);
            }
        }.OrderAdd("order.add", addressId, goodsIds, installIds, consign, isInvoice,
                Invoice, Remarks, coupons, payType, consignType, logisticsName, logisticsPhone, logisticsAddress, logisticsId, goodsActiveJson, sampleCouponId);
    }
}

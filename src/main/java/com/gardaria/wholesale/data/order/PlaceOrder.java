/*
 * Loads the data the order-placing page needs for an address, goods ids, a goods JSON string and a
 * sample coupon id, sending "order.loadPlaceOrderViewData" through Servicer.PlaceOrder. On msgcode
 * 0 the reply's cart list is converted by WareData.getCartList into the LIST entry, next to the
 * logistics flag, logistics text, its URL and the sample coupons. Code 8100001 retries after
 * auto-login or opens the login view, and the callback then gets both the server domsg and the
 * data's own message.
 */
package com.gardaria.wholesale.data.order;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.dismantle.order.JsonOrderInfo;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;
import com.gardaria.wholesale.utils.ware.WareData;

/** 获取下单页的一些数据 */
public abstract class PlaceOrder {
	
	public PlaceOrder(){
		
	}
	
	/**
	 * @param addressId 地址id
	 * @param goodsIds 商品id
	 */
	public void getPlaceOrder(final Activity activity,final String addressId,final String goodsIds,final String goodsjson,final String sampleCouponId){				 
		new Servicer() {
			public void onMySuccess(String string) {
				JsonOrderInfo jsonOrderInfo = MyApplication.gson.fromJson(string,JsonOrderInfo.class);
				int msgcode = jsonOrderInfo.getMsgcode();
				// When data is null the method returns without calling any callback only for the
				// success code; other codes still reach re-login and the callback.
				if (jsonOrderInfo.getData() == null && msgcode == 0)return;
				// For non-zero codes data may be null, so message falls back to null instead of
				// throwing.
				String message = jsonOrderInfo.getData() == null ? null : jsonOrderInfo.getData().getMessage();
				Bundle bundle = new Bundle();
				if (msgcode == 0) {
					bundle.putParcelableArrayList("LIST",
							new WareData().getCartList(jsonOrderInfo.getData().getCartList().getList())); //填充 属性
					bundle.putBoolean("USE_LOGISTICS",
							jsonOrderInfo.getData().isAllowUseLogistics());
					bundle.putString("LOGISTICS_CONTENT",
							jsonOrderInfo.getData().getLogisticsContent());
					bundle.putString("URL",
							jsonOrderInfo.getData().getLogisticsRemUrl());
					bundle.putParcelableArrayList("SIMPLE_COUPON",
							jsonOrderInfo.getData().getSampleCoupon());
				} else if (msgcode == 8100001) {
					if (User.LoginMess(activity) != null) {
						new AutoLogin() {
							public void onAutoSuccess() {	
								getPlaceOrder(activity,addressId,goodsIds,goodsjson,sampleCouponId);
							};
						}.getAutoLogin(activity);	
					} else {
						User.LoginView(activity);
					}
				}
				// bundle is empty unless msgcode is 0, and the callback still fires for 8100001
				// before any retry result arrives.
				onOrderSuccess(msgcode, jsonOrderInfo.getDomsg(), message, bundle);
			}
			@Override
			public void onMyFailure(Throwable arg0) {
				onOrderFailure(arg0);
			}
		}.PlaceOrder("order.loadPlaceOrderViewData", addressId, goodsIds, goodsjson, sampleCouponId);
	}
	
	public abstract void onOrderSuccess(int msgcode,String Domsg,String msg,Bundle b);
	public abstract void onOrderFailure(Throwable t);
}

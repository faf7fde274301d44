/*
 * Fetches per-province freight entries for one brand id and passes them to a subclass through two
 * abstract callbacks. getFreightRule posts "consign.GetPostMoneyInfo" through a Servicer, turns
 * each returned item into a Bundle, and reports the code, message and list. A session code of
 * 8100001 starts auto-login and then repeats the same call, or opens the login screen when no
 * stored login exists.
 */
package com.gardaria.wholesale.data.freight;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.freightrule.JsonFreightRule;
import com.gardaria.wholesale.api.freightrule.item;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import java.util.ArrayList;

public abstract class FreightRule {
	
	public FreightRule() {
	
	}
	
	public void getFreightRule(final Activity activity, final String brandid){
		new Servicer(){
			@Override
			public void onMySuccess(String str) {
				JsonFreightRule jf = MyApplication.gson.fromJson(str, JsonFreightRule.class);
				int code = jf.getMsgcode();
				// The list stays empty unless code is 0, so failures and the 8100001 case deliver
				// an empty list.
				ArrayList<Bundle> FreightRule = new ArrayList<Bundle>();
				if (code == 0) {
					for (int i = 0; i < jf.getList().size(); i++) {
						item fr = jf.getList().get(i);
						Bundle bu = new Bundle();
						bu.putString("NAME", fr.getProvince());
						// PRICE carries the dealer price percentage exactly as returned, and NAME
						// keys it by province.
						bu.putDouble("PRICE", fr.getPricePercentForDealers());
						FreightRule.add(bu);
					}
				}else if(code == 8100001){
					if(User.LoginMess(activity)!=null){
						new AutoLogin(){
							@Override
							public void onAutoSuccess() {
								getFreightRule(activity, brandid);
							}				
						}.getAutoLogin(activity);
					}else{
						User.LoginView(activity);
					}
				}
				// This runs even after 8100001, so a successful auto-login leads to two callbacks:
				// this one with an empty list, then one from the retry.
				onFreightSuccess(code, jf.getDomsg(), FreightRule);
			}
			@Override
			public void onMyFailure(Throwable e) {
				onFreightFailure(e);
			}
			
		}.FreightRule("consign.GetPostMoneyInfo",brandid);
	}
	
	public abstract void onFreightFailure(Throwable e);

	public abstract void onFreightSuccess(int code,String Msg,ArrayList<Bundle> list);
}

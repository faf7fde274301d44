/*
 * Loads the pickup addresses for a province and logistics id by sending
 * "logistics.ListTakeAddress" through Servicer.PickUpGoods, and turns each returned Item into a
 * Bundle with ADDRESS and ID. A msgcode of 8100001 triggers auto-login and a repeat of getPick, or
 * the login view when no login is saved. Every parsed reply, whatever its code, then reaches
 * onPickSuccess, and failures reach onPickFailure.
 */
package com.gardaria.wholesale.data.order;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.logistics.pick.Item;
import com.gardaria.wholesale.api.logistics.pick.JsonPickUp;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import java.util.ArrayList;

public abstract class Pick {
	public Pick() {
	}

	public void getPick(final Activity activity,final String province,final String logisticsid) {
		new Servicer() {
			public void onMySuccess(String s) {
				JsonPickUp ju = MyApplication.gson.fromJson(s, JsonPickUp.class);
				int msgcode = ju.getMsgcode();
				// The list stays empty for any msgcode other than 0.
				ArrayList<Bundle> list = new ArrayList<Bundle>();
				if (msgcode == 0) {
					for (int i = 0; i < ju.getList().size(); i++) {
						Item item = ju.getList().get(i);
						Bundle bundle = new Bundle();
						bundle.putString("ADDRESS", item.getAddress());
						bundle.putString("ID", item.getId());
						list.add(bundle);
					}
				} else if (msgcode == 8100001) {
					if (User.LoginMess(activity) != null) {
						new AutoLogin() {
							public void onAutoSuccess() {	
								getPick(activity,province,logisticsid);
							};
						}.getAutoLogin(activity);	
					} else {
						User.LoginView(activity);
					}
				}
				onPickSuccess(msgcode, ju.getDomsg(),list);
			}
			
			@Override
			public void onMyFailure(Throwable arg0) {
				onPickFailure(arg0);
			}
		}.PickUpGoods("logistics.ListTakeAddress", province, logisticsid);	
	}
	
	public abstract void onPickSuccess(int msgcode, String msg,ArrayList<Bundle> list);
	public abstract void onPickFailure(Throwable t);
}

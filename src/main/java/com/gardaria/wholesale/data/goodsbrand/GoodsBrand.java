/*
 * Loads one brand's manufacturer contact details and passes them to a subclass as a nested Bundle.
 * getGoodsBrand posts "goodsbrand.ManufactorInfo" with the brand id, flattens the reply into keyed
 * strings, and reports code, message and bundle through onBrandSuccess. Code 8100001 retries after
 * auto-login or opens the login screen, and request errors go to onBrandFailure.
 */
package com.gardaria.wholesale.data.goodsbrand;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.brand.Deng;
import com.gardaria.wholesale.api.brand.JsonBrand;
import com.gardaria.wholesale.api.brand.Manufactor;
import com.gardaria.wholesale.api.brand.data;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

public abstract class GoodsBrand {
	
	public GoodsBrand() {
		
	}
	
	public void getGoodsBrand(final Activity activity,final String brandid){
		new Servicer(){
			@Override
			public void onMySuccess(String str) {
				JsonBrand jb = MyApplication.gson.fromJson(str, JsonBrand.class);
				int code = jb.getMsgcode();
				// The bundle is left empty for any nonzero code, so callbacks must check msgcode
				// before reading keys.
				Bundle data = new Bundle();
				if (code == 0) {
					data d = jb.getData();
					Manufactor man = d.getManufactor();
					Deng deng = d.getDeng();
					// The address parts are joined with no separator after the fixed label. For
					// example, province "P", city "C", region "R" and address "12 Road" give the
					// label followed by "PCR12 Road".
					data.putString("ADDRESS", "公司地址："+man.getAddress().getProvince()+man.getAddress().getCity()+man.getAddress().getRegion()+man.getAddress().getAddress());
					data.putString("PHONE", man.getPhone());
					data.putString("WEIXIN", man.getWeixinNumber());
					data.putString("QQ", man.getQqNumber());
					data.putString("EMAIL", man.getEmail());
					data.putString("WORK_TIME", man.getWorkTime());
					data.putString("COM_NAME", man.getComName());
					// The *After getters go into a child bundle under AFTER, which reuses the same
					// key names as the top level.
					Bundle after = new Bundle();
					after.putString("EMAIL", man.getEmailAfter());
					after.putString("PHONE", man.getPhoneAfter());
					after.putString("QQ", man.getQqNumberAfter());
					after.putString("WEIXIN", man.getWeixinNumberAfter());
					data.putBundle("AFTER", after);
					// The Deng contact fields get their own child bundle under DENG, with the same
					// four key names.
					Bundle dengZhong = new Bundle();
					dengZhong.putString("PHONE", deng.getPhone());
					dengZhong.putString("WEIXIN", deng.getWeixinNumber());
					dengZhong.putString("QQ", deng.getQqNumber());
					dengZhong.putString("EMAIL", deng.getEmail());
					data.putBundle("DENG", dengZhong);
				}else if(code == 8100001){
					if(User.LoginMess(activity)!=null){
						new AutoLogin(){
							@Override
							public void onAutoSuccess() {
								getGoodsBrand(activity, brandid);
							}				
						}.getAutoLogin(activity);
					}else{
						User.LoginView(activity);
					}
				}
				// This is reached after 8100001 too, so a successful auto-login gives the subclass
				// an empty bundle here and a second call from the retry.
				onBrandSuccess(code, jb.getDomsg(), data);
			}		
			@Override
			public void onMyFailure(Throwable e) {
				onBrandFailure(e);
			}	
		}.getBrandMess("goodsbrand.ManufactorInfo", brandid);
	}
	
	public abstract void onBrandFailure(Throwable e);
	
	public abstract void onBrandSuccess(int msgcode,String domsg,Bundle data);
	
}

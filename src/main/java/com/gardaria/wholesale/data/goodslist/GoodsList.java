/*
 * Requests paged goods lists in several forms. Each result is delivered as a list of goods Bundles
 * plus page size and page count through the same onGoodsSuccess, and request errors go to
 * onGoodsFailure. The two getGoodsList overloads differ only in whether the endpoint key is fixed
 * or passed in. getHistory reads a home index list with a title and image, and getBrandGoodsList
 * filters by a search key and the static Screen settings. Most variants answer code 8100001 with
 * auto-login and a repeat of the same call, or with the login screen when no stored login exists.
 */
package com.gardaria.wholesale.data.goodslist;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.dismantle.goodslist.JsonGoodsList;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.data.servicer.ServicerKey;
import com.gardaria.wholesale.utils.AutoLogin;
import com.gardaria.wholesale.utils.screen.Screen;
import com.gardaria.wholesale.utils.screen.ScreenTool;
import com.gardaria.wholesale.utils.ware.WareData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GoodsList{
	
	public GoodsList() {
		
	}
	
	public void getGoodsList(final Activity activity,final int page, final String model,final ArrayList<Bundle> parameter){
		// The request is described entirely by constructor arguments, including the ScreenTool.MIN
		// and ScreenTool.MAX bounds and the filter bundles, with no further call on the Servicer.
		new Servicer("goods.List",page,model,ScreenTool.MIN,ScreenTool.MAX,parameter){
			@Override
			public void onMySuccess(String str) {
				JsonGoodsList jg = MyApplication.gson.fromJson(str, JsonGoodsList.class);
				int code = jg.getMsgcode();
				ArrayList<Bundle> goods_list = new ArrayList<Bundle>();
				if (code == 0) {
					// WareData converts the raw list; for any other code the empty list created
					// above is passed on.
					goods_list = WareData.getGoodsList(jg.getList());
				}else if(code == 8100001){
					if(User.LoginMess(activity)!=null){
						new AutoLogin(){
							@Override
							public void onAutoSuccess() {
								getGoodsList(activity,page,model,parameter);
							}				
						}.getAutoLogin(activity);
					}else{
						User.LoginView(activity);
					}
				}
				// Without page info the subclass gets no callback at all, so such a reply is
				// silently dropped.
				if(jg!=null&&jg.getPage()!=null){
					onGoodsSuccess(code, jg.getDomsg(), goods_list,jg.getPage().getPageSize(),jg.getPage().getPageCount());
				}
			}		
			@Override
			public void onMyFailure(Throwable e) {
				onGoodsFailure(e);
			}	
		};
	}
	
	public void getGoodsList(final Activity activity, final String urlKey, final int page, final String model, final ArrayList<Bundle> parameter){
		// Same flow as the overload above, but the endpoint key comes from the caller and is kept
		// for the retry after auto-login.
		new Servicer(urlKey,page,model,ScreenTool.MIN,ScreenTool.MAX,parameter){
			@Override
			public void onMySuccess(String str) {
				JsonGoodsList jg = MyApplication.gson.fromJson(str, JsonGoodsList.class);
				int code = jg.getMsgcode();
				ArrayList<Bundle> goods_list = new ArrayList<Bundle>();
				if (code == 0) {
					goods_list = WareData.getGoodsList(jg.getList());
				}else if(code == 8100001){
					if(User.LoginMess(activity)!=null){
						new AutoLogin(){
							@Override
							public void onAutoSuccess() {
								getGoodsList(activity,urlKey,page,model,parameter);
							}				
						}.getAutoLogin(activity);
					}else{
						User.LoginView(activity);
					}
				}
				if(jg!=null&&jg.getPage()!=null){
					onGoodsSuccess(code, jg.getDomsg(), goods_list,jg.getPage().getPageSize(),jg.getPage().getPageCount());
				}
			}		
			@Override
			public void onMyFailure(Throwable e) {
				onGoodsFailure(e);
			}	
		};
	}
	
	public void getHistory(final Activity activity,final int page,final String model){
		new Servicer(){
			@Override
			public void onMySuccess(String str) {
				try {
					JSONObject jobj = new JSONObject(str);
					int code = jobj.getInt("msgcode");
					String domsg = jobj.optString("domsg");
					int pagecount = 0,pagesize = 0;
					ArrayList<Bundle> goods_list = new ArrayList<Bundle>();
					if (code == 0) {
						JSONObject jobj2 = jobj.getJSONObject("data");
						String title = jobj2.getString("Title");
						// The image is stored in the shared static ServicerKey.HomeImage instead
						// of the result, and each successful call overwrites it.
						ServicerKey.HomeImage = jobj2.getString("Image");
						JSONObject jobj3 = jobj2.getJSONObject("List");
						JsonGoodsList jg = MyApplication.gson.fromJson(jobj3.toString(), JsonGoodsList.class);
						pagecount = jg.getPage().getPageCount();
						pagesize = jg.getPage().getPageSize();
						goods_list = WareData.getGoodsList(jg.getList());
						Bundle bu = new Bundle();
						bu.putString("TITLE", title);
						// The title is appended as the last Bundle. With 3 goods the list holds 4
						// entries, and the final one has only TITLE.
						goods_list.add(bu);
					}
					onGoodsSuccess(code, domsg, goods_list,pagesize,pagecount);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}		
			@Override
			public void onMyFailure(Throwable e) {
				onGoodsFailure(e);
			}	
		}.Union("goods.IndexList", null, page,model, null, null, null, null, null, null, null, null);
	}
	
	/**
	 * The filter values are read from the static Screen fields when the request is built, so they
	 * must be set before calling.
	 */
	public void getBrandGoodsList(final Activity activity,final int page, final String model,final String sokey){
		new Servicer(){
			@Override
			public void onMySuccess(String str) {
				JsonGoodsList jg = MyApplication.gson.fromJson(str, JsonGoodsList.class);
				int code = jg.getMsgcode();
				ArrayList<Bundle> goods_list = new ArrayList<Bundle>();
				if (code == 0) {
					goods_list = WareData.getGoodsList(jg.getList());
				}else if(code == 8100001){
					if(User.LoginMess(activity)!=null){
						new AutoLogin(){
							@Override
							public void onAutoSuccess() {
								getBrandGoodsList(activity,page,model,sokey);
							}				
						}.getAutoLogin(activity);
					}else{
						User.LoginView(activity);
					}
				}
				// Unlike the other variants, the callback still runs when page info is missing, with 0 for both values.
				int pagesize = jg.getPage()!=null ? jg.getPage().getPageSize() : 0;
				int pagecount = jg.getPage()!=null ? jg.getPage().getPageCount() : 0;
				onGoodsSuccess(code, jg.getDomsg(), goods_list,pagesize,pagecount);
			}		
			@Override
			public void onMyFailure(Throwable e) {
				onGoodsFailure(e);
			}	
		}.Union("goods.List",null,page,model,sokey,null,Screen.price_down,Screen.price_up,Screen.sort,Screen.brand,Screen.style,Screen.space);
	}
	
	public abstract void onGoodsFailure(Throwable e);
	
	public abstract void onGoodsSuccess(int msgcode,String domsg,ArrayList<Bundle> goods_list,int pagesize,int pagecount);
}

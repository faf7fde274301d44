/*
 * Fetches the rebate top list with its banner image and title and passes them to a subclass in one
 * Bundle. Unlike the other loaders it has no branch for code 8100001, so an expired session
 * reaches onHomeRebateSuccess with an empty bundle.
 */
package com.gardaria.wholesale.data.goodslist;

import android.app.Activity;
import android.os.Bundle;

import com.gardaria.wholesale.api.dismantle.goodslist.JsonRebateGoodsTopList;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.ware.WareData;

public abstract class RebateGoodsTopList {
	
	public RebateGoodsTopList() {
	
	}
	
	public void getGoodsTopList(final Activity activity){
		new Servicer() {
			@Override
			public void onMySuccess(String str) {
				JsonRebateGoodsTopList jrg = MyApplication.gson.fromJson(str, JsonRebateGoodsTopList.class);
				int code = jrg.getMsgcode();
				Bundle data = new Bundle();
				if (code == 0) {
					// LIST holds the converted goods bundles as a parcelable list, so readers
					// fetch it with getParcelableArrayList and the same key.
					data.putParcelableArrayList("LIST", WareData.getGoodsList(jrg.getData().getList()));
					data.putString("IMAGE", jrg.getData().getImage());
					data.putString("TITLE", jrg.getData().getTitle());
				}			
				onHomeRebateSuccess(code, jrg.getDomsg(), data);
			}
			@Override
			public void onMyFailure(Throwable e) {
				onHomeRebateFailure(e);
			}
		}.GoodsTopList("rebate.GoodsTopList");
	}
	
	public abstract void onHomeRebateFailure(Throwable e);
	
	public abstract void onHomeRebateSuccess(int code,String msg,Bundle bundle);
}

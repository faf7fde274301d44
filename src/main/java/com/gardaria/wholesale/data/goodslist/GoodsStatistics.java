/*
 * Asks the "goods.ListCount" endpoint how many goods match a set of filter bundles and reports the
 * message code and integer count to a subclass. Any JSON error or request failure goes to
 * onStatisticsFailure.
 */
package com.gardaria.wholesale.data.goodslist;

import android.os.Bundle;

import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.screen.ScreenTool;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GoodsStatistics{
	
	public GoodsStatistics() {
		
	}
	
	public void getStatistics(final ArrayList<Bundle> parameter){
		// Page 0 and a null model are passed alongside the same ScreenTool bounds that the goods
		// list requests use.
		new Servicer("goods.ListCount",0,null,ScreenTool.MIN,ScreenTool.MAX,parameter){
			@Override
			public void onMySuccess(String str) {
				try{
					JSONObject obj = new JSONObject(str);
					int code = obj.getInt("msgcode");
					// Any non-integer data, such as an error response, throws and is
					// reported as a failure.
					int count = obj.getInt("data");
					onStatisticsSuccess(code,count);
				}catch(JSONException e){
					e.printStackTrace();
					onStatisticsFailure(e);
				}				
			}		
			@Override
			public void onMyFailure(Throwable e) {
				onStatisticsFailure(e);
			}	
		};
	}
	
	public abstract void onStatisticsFailure(Throwable e);
	
	public abstract void onStatisticsSuccess(int msgcode,int count);
}

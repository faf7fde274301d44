/*
 * Reads the shopping cart's total item count through a Servicer named "goodscart.Count". The reply
 * is parsed with JSONObject instead of Gson, and no auto-login is attempted.
 */
package com.gardaria.wholesale.data.count;

import android.app.Activity;

import com.gardaria.wholesale.data.servicer.Servicer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取购物车总数量
 */

public abstract class GoodsCartCount {
    public abstract void onCountFailure(Throwable throwable);

    /**
     * Called only when msgcode is 0; any other code, or a reply missing "msgcode" or "data",
     * produces no callback at all.
     */
    public abstract void onCountSuccess(int count);

    public void getGoodsCartCount(final Activity activity) {
        new Servicer("goodscart.Count") {
            @Override
            public void onMySuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int msgcode = object.getInt("msgcode");
                    if (msgcode == 0) {
                        int data = object.getInt("data");
                        onCountSuccess(data);
                    }
                } catch (JSONException e) {
                    // A parse error is only printed, so neither callback fires.
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyFailure(Throwable throwable) {
                onCountFailure(throwable);
            }
        };
    }
}

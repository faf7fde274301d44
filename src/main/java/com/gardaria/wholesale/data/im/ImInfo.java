/*
 * Asks the server for the IM account id tied to a set of brand ids and passes it to an abstract
 * callback. The reply is parsed with org.json. Code 0 yields the YunSmsAccId value, code 8100001
 * starts an automatic login and repeats the request, and other codes carry the server's domsg.
 */
package com.gardaria.wholesale.data.im;

import android.app.Activity;

import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ImInfo {
    public void getIm(final Activity activity, final String brandIds) {
        new Servicer() {
            @Override
            public void onMySuccess(String body) {
                JSONObject data;
                // Both stay null unless their branch fills them; domsg is read only for codes
                // other than 0 and 8100001.
                String domsg = null;
                String yunSmsAccId = null;
                try {
                    data = new JSONObject(body);
                    int msgcode = data.getInt("msgcode");
                    if (msgcode == 0) {
                        JSONObject object = data.getJSONObject("data");
                        yunSmsAccId = object.getString("YunSmsAccId");
                    } else if (msgcode == 8100001) {
                        if (User.LoginMess(activity) != null) {
                            new AutoLogin() {
                                @Override
                                public void onAutoSuccess() {
                                    getIm(activity, brandIds);
                                }
                            }.getAutoLogin(activity);
                        } else {
                            User.LoginView(activity);
                        }
                    } else {
                        domsg = data.getString("domsg");
                    }
                    onImSuccess(msgcode, domsg, yunSmsAccId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onMyFailure(Throwable e) {
                onImFailure(e);
            }
        }.getImInfo("goodsbrand.ManufactorYunSmsAccId", brandIds);
    }

    public abstract void onImSuccess(int msgcode, String domsg, String YunSmsAccId);

    public abstract void onImFailure(Throwable e);
}

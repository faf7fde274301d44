/*
 * Sends add, edit and delete requests for a member's consignee entries (name, phone, address)
 * through anonymous Servicer subclasses. It reports results through two abstract callbacks that
 * the caller supplies by subclassing. Each response is parsed as JSON: code 0 is passed on with no
 * message, code 8100001 either re-runs the same request after AutoLogin succeeds or opens the
 * login view, and any other code is passed on with the server's domsg text. All three operations
 * share the same success and failure callbacks, so the callback alone does not tell a subclass
 * which request produced it.
 */
package com.gardaria.wholesale.data.logistics;

import android.app.Activity;

import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.utils.AutoLogin;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MemberConsignAddnew {

    /**
     * Called for every response that parses, including error codes and 8100001. domsg is null
     * unless the code is neither 0 nor 8100001.
     */
    public abstract void onAddnewListSuccess(int msgcode, String domsg);
    /**
     * Receives the Throwable that Servicer hands to onMyFailure. JSON parse errors never reach it.
     */
    public abstract void onAddnewListFailure(Throwable e);


    public void setConsignAddnew(final Activity activity, final String Name, final String Phone, final String Address){
        new Servicer(){
            @Override
            public void onMySuccess(String result) {
                try {
                    JSONObject object=new JSONObject(result);
                    int msgcode=object.getInt("msgcode");
                    String domsg=null;
                    // For 8100001 the request is re-issued from inside AutoLogin with the same
                    // captured arguments when User.LoginMess returns non-null. Otherwise the login
                    // view is shown and nothing is retried. The callback below still fires now
                    // with 8100001, so a retried request can produce two callbacks.
                    if(msgcode==8100001){
                        if (User.LoginMess(activity)!=null){
                            new AutoLogin() {
                                @Override
                                public void onAutoSuccess() {
                                    setConsignAddnew(activity, Name, Phone, Address);
                                }
                            }.getAutoLogin(activity);
                        }else {
                            User.LoginView(activity);
                        }
                    }else if(msgcode!=0){
                        // getString throws JSONException when domsg is absent, which jumps to the
                        // catch block and skips the callback.
                        domsg = object.getString("domsg");
                    }
                    onAddnewListSuccess(msgcode, domsg);
                } catch (JSONException e) {
                    // A malformed body or a missing field ends here: the stack trace is printed
                    // and neither abstract callback runs.
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyFailure(Throwable e) {
                onAddnewListFailure(e);
            }
        }.MemberConsignAddnew("memberConsign.Addnew", Name, Phone, Address);
    }

    /**
     * Follows the same flow as setConsignAddnew, with consignId identifying the entry to change.
     * The retry passes consignId back unchanged.
     */
    public void setConsignEdit(final Activity activity, final String consignId, final String Name, final String Phone, final String Address){
        new Servicer(){
            @Override
            public void onMySuccess(String result) {
                try {
                    JSONObject object=new JSONObject(result);
                    int msgcode=object.getInt("msgcode");
                    String domsg=null;
                    if(msgcode==8100001){
                        if (User.LoginMess(activity)!=null){
                            new AutoLogin() {
                                @Override
                                public void onAutoSuccess() {
                                    setConsignEdit(activity, consignId, Name, Phone, Address);
                                }
                            }.getAutoLogin(activity);
                        }else {
                            User.LoginView(activity);
                        }
                    }else if(msgcode!=0){
                        domsg = object.getString("domsg");

                    }
                    onAddnewListSuccess(msgcode, domsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyFailure(Throwable e) {
                onAddnewListFailure(e);
            }
        }.MemberConsignEdit("memberConsign.Edit", consignId, Name, Phone, Address);
    }

    /**
     * Deletion also reports through onAddnewListSuccess and onAddnewListFailure. Only consignId is
     * sent.
     */
    public void setConsignDel(final Activity activity, final String consignId){
        new Servicer(){
            @Override
            public void onMySuccess(String result) {
                try {
                    JSONObject object=new JSONObject(result);
                    int msgcode=object.getInt("msgcode");
                    String domsg=null;
                    if(msgcode==8100001){
                        if (User.LoginMess(activity)!=null){
                            new AutoLogin() {
                                @Override
                                public void onAutoSuccess() {
                                    setConsignDel(activity, consignId);
                                }
                            }.getAutoLogin(activity);
                        }else {
                            User.LoginView(activity);
                        }
                    }else if(msgcode!=0){
                        domsg = object.getString("domsg");
                    }
                    onAddnewListSuccess(msgcode, domsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyFailure(Throwable e) {
                onAddnewListFailure(e);
            }
        }.MemberConsignDel("memberConsign.Del", consignId);
    }
}

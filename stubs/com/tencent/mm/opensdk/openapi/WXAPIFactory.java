// Stand-in for the WeChat open SDK (the served 6.6.4 jar fails the JVM's bytecode verifier): only
// the members this app uses. WeChat is not on the device: the supported API level is 0 and no
// request is sent; the last request handed over is kept, as WeChat would receive it.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    /** The last request handed to sendReq. */
    public static BaseReq lastReq;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastReq = req;
                return false;
            }
        };
    }
}

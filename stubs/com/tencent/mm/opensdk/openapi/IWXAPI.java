// Stand-in for the WeChat open SDK (the served 6.6.4 jar fails the JVM's bytecode verifier): only
// the members this app uses.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);
}

// Stand-in for the WeChat open SDK (the served 6.6.4 jar fails the JVM's bytecode verifier): only
// the members this app uses.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {

    public static class Req extends BaseReq {
        public String userName;
        public String path;
        public int miniprogramType;
    }
}

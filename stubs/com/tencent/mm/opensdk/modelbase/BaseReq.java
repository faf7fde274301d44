// Stand-in for the WeChat open SDK (the served 6.6.4 jar fails the JVM's bytecode verifier): only
// the members this app uses.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;
}

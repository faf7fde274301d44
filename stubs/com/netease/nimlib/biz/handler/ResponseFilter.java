// Stand-in for the NetEase SDK class com.netease.nimlib.biz.handler.ResponseFilter (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.biz.handler;

import com.netease.nimlib.biz.response.Response;

public interface ResponseFilter {
    boolean isMessageAllowed(Response response);

    boolean isMessageSaved(Response response);
}

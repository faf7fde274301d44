// Stand-in for the NetEase SDK class com.netease.nimlib.sdk.msg.constant.MsgTypeEnum (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text
}

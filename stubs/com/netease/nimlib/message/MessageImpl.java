// Stand-in for the NetEase SDK class com.netease.nimlib.message.MessageImpl (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.message;

import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class MessageImpl {

    public String uuid;
    public int msgType;
    public String extras;
    public long time;
    public String sessionId;
    public SessionTypeEnum sessionType;

    public String getUuid() {
        return uuid;
    }

    public MsgTypeEnum getMsgType() {
        return null;
    }

    public void setAttachStr(String attach) {
    }

    public String getAttachStr(boolean send) {
        return null;
    }

    public void setFromAccount(String account) {
    }

    public void setStatus(MsgStatusEnum status) {
    }

    public void setAttachStatus(AttachStatusEnum status) {
    }

    public void setContent(String content) {
    }
}

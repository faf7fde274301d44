/*
 * Response envelope holding one YpInfoData with an int msgcode and a domsg message. It has public
 * fields with matching accessors and does not support Parcelable.
 */
package com.gardaria.wholesale.bean.member;

/**
 * 样品券详情bean
 */
public class YpInfoBean {
    public int msgcode;
    public String domsg;
    public YpInfoData data;

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

    public YpInfoData getData() {
        return data;
    }

    public void setData(YpInfoData data) {
        this.data = data;
    }
}

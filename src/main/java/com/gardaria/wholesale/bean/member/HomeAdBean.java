/*
 * Response envelope for an ad request: an int msgcode status and a domsg message around one
 * AppVersion.AdData payload. Unlike Code, msgcode is an int here and the class is not Parcelable.
 */
package com.gardaria.wholesale.bean.member;

public class HomeAdBean {
    public AppVersion.AdData data;
    public int msgcode;
    public String domsg;

    public AppVersion.AdData getData() {
        return data;
    }

    public void setData(AppVersion.AdData data) {
        this.data = data;
    }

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
}

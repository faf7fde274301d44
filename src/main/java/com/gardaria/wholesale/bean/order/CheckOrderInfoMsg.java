/*
 * Response envelope carrying one CheckOrderInfoData with an int msgcode and a domsg message. The
 * envelope itself is not Parcelable, so only its data part can be written to a Parcel.
 */
package com.gardaria.wholesale.bean.order;

public class CheckOrderInfoMsg {

    public int msgcode;
    public String domsg;
    public	CheckOrderInfoData data;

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

    public CheckOrderInfoData getData() {
        return data;
    }

    public void setData(CheckOrderInfoData data) {
        this.data = data;
    }
}

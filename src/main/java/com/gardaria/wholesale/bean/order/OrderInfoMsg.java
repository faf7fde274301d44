/*
 * Wraps a single OrderInfoData together with an integer msgcode and a domsg string; the fields are
 * public and also have plain accessors, so both routes read the same values.
 */
package com.gardaria.wholesale.bean.order;

public class OrderInfoMsg {

    public int msgcode;
    public String domsg;
    public OrderInfoData data;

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

    public OrderInfoData getData() {
        return data;
    }

    public void setData(OrderInfoData data) {
        this.data = data;
    }
}

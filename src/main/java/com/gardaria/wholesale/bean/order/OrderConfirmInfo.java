/*
 * Wraps an order-confirmation reply: a numeric message code, a message text and the
 * OrderConfirmData payload, each a public field with a plain getter and setter; data is null until
 * set.
 */
package com.gardaria.wholesale.bean.order;

public class OrderConfirmInfo{

    public int msgcode;
    public String domsg;
    public OrderConfirmData data;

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

    public OrderConfirmData getData() {
        return data;
    }

    public void setData(OrderConfirmData data) {
        this.data = data;
    }
}

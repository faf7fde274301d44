/*
 * Wraps a list of OrderState entries with the same msgcode and domsg pair the other wrappers use;
 * fields are public and the accessors simply read and write them.
 */
package com.gardaria.wholesale.bean.order;

import java.util.ArrayList;

public class OrderStateMsg {

    public int msgcode;
    public String domsg;
    public ArrayList<OrderState> data;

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

    public ArrayList<OrderState> getData() {
        return data;
    }

    public void setData(ArrayList<OrderState> data) {
        this.data = data;
    }
}

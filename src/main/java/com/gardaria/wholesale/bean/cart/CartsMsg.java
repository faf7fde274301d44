/*
 * Wraps a cart response: an int msgcode and a text domsg, plus data, which holds the supplier
 * groups (CartItem), each with its own list of CartListBean entries.
 */
package com.gardaria.wholesale.bean.cart;

import java.util.ArrayList;

public class CartsMsg {

    public ArrayList<CartItem> data;
    public int msgcode;
    public String domsg;

    public ArrayList<CartItem> getData() {
        return data;
    }

    public void setData(ArrayList<CartItem> data) {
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

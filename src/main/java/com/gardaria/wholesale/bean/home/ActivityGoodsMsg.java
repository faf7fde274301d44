/*
 * Response wrapper pairing an int msgcode and a domsg string with a list of ActivityGoods entries;
 * the public fields and their getters and setters reach the same state, and data stays null until
 * set.
 */
package com.gardaria.wholesale.bean.home;

import java.util.ArrayList;

public class ActivityGoodsMsg {
    public int msgcode;
    public String domsg;
    public ArrayList<ActivityGoods> data;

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

    public ArrayList<ActivityGoods> getData() {
        return data;
    }

    public void setData(ArrayList<ActivityGoods> data) {
        this.data = data;
    }
}

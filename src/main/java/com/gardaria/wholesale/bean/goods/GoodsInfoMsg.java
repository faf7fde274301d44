/*
 * Wraps one GoodsInfo as data together with an integer msgcode and a text domsg; the fields are
 * public and mutable and are also reachable through plain getters and setters.
 */
package com.gardaria.wholesale.bean.goods;

public class GoodsInfoMsg {
    public int msgcode;
    public String domsg;
    public GoodsInfo data;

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

    public GoodsInfo getData() {
        return data;
    }

    public void setData(GoodsInfo data) {
        this.data = data;
    }

}

/*
 * Pairs one CommissionData payload with an int msgcode and a domsg string, through accessors that
 * pass values through unchanged.
 */
package com.gardaria.wholesale.bean.promoter;

public class CommissionInfo {

    private int msgcode;
    private CommissionData data;
    private String domsg;



    /**
     * Returns null until setData has been called, so callers should check before reading amounts.
     */
    public CommissionData getData() {
        return data;
    }

    public void setData(CommissionData data) {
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

/*
 * Pairs one WithdrawData payload with an int msgcode and a domsg string through pass-through
 * accessors.
 */
package com.gardaria.wholesale.bean.promoter;

public class WithdrawInfo {

    private int msgcode;
    /**
     * Private, so it can be reached only through getData and setData; it is null until set.
     */
    private WithdrawData data;
    private String domsg;

    public WithdrawData getData() {
        return data;
    }

    public void setData(WithdrawData data) {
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

/*
 * Carries one FranchiseItem, the item type FranchiseList holds in bulk, with an int msgcode and a
 * domsg string.
 */
package com.gardaria.wholesale.bean.promoter;

public class FranchiseeInfo {

    public int msgcode;
    /**
     * Null until set, so callers should check it before use.
     */
    public FranchiseItem data;
    public String domsg;

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }


    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public FranchiseItem getData() {
        return data;
    }

    public void setData(FranchiseItem data) {
        this.data = data;
    }

}

/*
 * Holds a list of FranchiseeGoods with an int msgcode and a domsg string, and no PageInfo.
 */
package com.gardaria.wholesale.bean.promoter;

import java.util.ArrayList;

public class FranchiseeGoodsList {

    public int msgcode;
    public String domsg;
    /**
     * A public field; getData returns this same reference, which is null until assigned.
     */
    public ArrayList<FranchiseeGoods> data;

    public ArrayList<FranchiseeGoods> getData() {
        return data;
    }

    public void setData(ArrayList<FranchiseeGoods> data) {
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

/*
 * Holds a list of StateItem choices with an int msgcode and a domsg string; unlike the other list
 * holders here, it has no paging data.
 */
package com.gardaria.wholesale.bean.promoter;

import java.util.ArrayList;

public class CommissionStateList {
    public int msgcode;
    public String domsg;
    /**
     * setData stores the given list reference; getData returns that same list, or null if it was
     * never set.
     */
    public ArrayList<StateItem> data;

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

    public ArrayList<StateItem> getData() {
        return data;
    }

    public void setData(ArrayList<StateItem> data) {
        this.data = data;
    }
}

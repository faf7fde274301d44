/*
 * Holds a page of WithdrawItem entries with PageInfo, an int msgcode and a domsg string.
 */
package com.gardaria.wholesale.bean.promoter;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

public class WithdrawList {
    public PageInfo page;
    public int msgcode;
    public String domsg;
    /**
     * A public field that the accessors also expose; setData stores the given list without
     * copying, and getData returns null until then.
     */
    public ArrayList<WithdrawItem> data;

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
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

    public ArrayList<WithdrawItem> getData() {
        return data;
    }

    public void setData(ArrayList<WithdrawItem> data) {
        this.data = data;
    }
}

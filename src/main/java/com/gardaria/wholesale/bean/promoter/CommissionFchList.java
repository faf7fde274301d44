/*
 * Wraps one page of CommissionItem entries with a PageInfo, an int msgcode and a domsg string, in
 * the same shape as CommissionList.
 */
package com.gardaria.wholesale.bean.promoter;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

public class CommissionFchList {
    /**
     * The fields are public, so direct access and the accessors read and change the same values.
     */
    public PageInfo page;
    public int msgcode;
    public String domsg;
    public ArrayList<CommissionItem> data;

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

    public ArrayList<CommissionItem> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getData.
     */
    public void setData(ArrayList<CommissionItem> data) {
        this.data = data;
    }
}

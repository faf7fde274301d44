/*
 * Holds a page of CommissionItem entries alongside PageInfo paging data, a msgcode and a domsg;
 * its members match CommissionFchList one for one.
 */
package com.gardaria.wholesale.bean.promoter;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

public class CommissionList {
    public PageInfo page;
    public int msgcode;
    public String domsg;
    /**
     * Null until set; setData keeps the passed list by reference, so the list is shared with
     * whoever supplied it.
     */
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

    public void setData(ArrayList<CommissionItem> data) {
        this.data = data;
    }
}

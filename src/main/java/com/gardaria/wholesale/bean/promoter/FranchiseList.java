/*
 * Holds a page of FranchiseItem entries with PageInfo paging data, an int msgcode and a domsg
 * string.
 */
package com.gardaria.wholesale.bean.promoter;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

public class FranchiseList {
    public PageInfo page;
    public int msgcode;
    public String domsg;
    /**
     * setData keeps the given list by reference; the field stays null until set, so readers should
     * check before iterating.
     */
    public ArrayList<FranchiseItem> data;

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

    public ArrayList<FranchiseItem> getData() {
        return data;
    }

    public void setData(ArrayList<FranchiseItem> data) {
        this.data = data;
    }
}

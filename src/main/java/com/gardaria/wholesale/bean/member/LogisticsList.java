/*
 * Paged response pairing an int msgcode and a domsg message with a list of LogisticInfo entries
 * and a PageInfo. All fields are public, so direct field access and the accessors read and write
 * the same state.
 */
package com.gardaria.wholesale.bean.member;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

public class LogisticsList {
    public int msgcode;
    public String domsg;
    public ArrayList<LogisticInfo> data;
    public PageInfo page;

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

    public ArrayList<LogisticInfo> getData() {
        return data;
    }

    public void setData(ArrayList<LogisticInfo> data) {
        this.data = data;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }
}

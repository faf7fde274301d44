/*
 * Paged response wrapper with msgcode and domsg, a PageInfo in page, and a list of BrandInfo
 * records in data. All four fields are public, and each getter and setter pair only reads or
 * writes one of them.
 */
package com.gardaria.wholesale.bean.home;

import java.util.ArrayList;

public class BrandListMsg {
    public int msgcode;
    public String domsg;
    public PageInfo page;
    public ArrayList<BrandInfo> data;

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

    public ArrayList<BrandInfo> getData() {
        return data;
    }

    public void setData(ArrayList<BrandInfo> data) {
        this.data = data;
    }
}

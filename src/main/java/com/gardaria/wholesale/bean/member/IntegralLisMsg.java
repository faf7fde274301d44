/*
 * Paged response for points records: msgcode and domsg give the status, plus a list of
 * IntegralItem entries and a PageInfo for the page. The list and page fields are package-private,
 * so code outside this package reaches them only through the getters and setters, which pass the
 * stored objects themselves rather than copies.
 */
package com.gardaria.wholesale.bean.member;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

/**
 * 我的积分的数据交换
 */
public class IntegralLisMsg {
    public int msgcode;
    public String domsg;
    ArrayList<IntegralItem> data;

    PageInfo page;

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

    public ArrayList<IntegralItem> getData() {
        return data;
    }

    public void setData(ArrayList<IntegralItem> data) {
        this.data = data;
    }
}

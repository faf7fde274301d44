/*
 * Wraps a page of orders. It holds msgcode and domsg as the single-order wrapper does, paging data
 * in a PageInfo, and the orders as a list of OrderInfoData. The public fields and the accessors
 * reach the same values.
 */
package com.gardaria.wholesale.bean.order;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

public class OrderListMsg {
    public int msgcode;
    public PageInfo page;
    public String domsg;
    public ArrayList<OrderInfoData> data;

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

    public ArrayList<OrderInfoData> getData() {
        return data;
    }

    public void setData(ArrayList<OrderInfoData> data) {
        this.data = data;
    }
}

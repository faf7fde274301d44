/*
 * Paged response wrapper with the same public fields as BrandListMsg, msgcode, domsg, page and
 * data, except that data holds GoodsListItem entries. The getters and setters do nothing beyond
 * reading or writing these fields, so a field never set stays null or 0.
 */
package com.gardaria.wholesale.bean.home;

import com.gardaria.wholesale.bean.goods.GoodsListItem;

import java.util.ArrayList;

public class GoodsListMsg {
    public int msgcode;
    public String domsg;
    public PageInfo page;
    public ArrayList<GoodsListItem> data;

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

    public ArrayList<GoodsListItem> getData() {
        return data;
    }

    public void setData(ArrayList<GoodsListItem> data) {
        this.data = data;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }
}

/*
 * Wraps one paged list response: a message code and text, a list of GoodsListSeriesItemBean groups
 * and a PageInfo. The fields are public and also have getters and setters. The class is not
 * Parcelable, so it never goes through a Parcel.
 */
package com.gardaria.wholesale.bean.goods;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

/**
 * 新版本搜索实体对象
 */
public class GoodsListSeriesBean {
    /**
     * 新增首页title样式
     */
    public String show_title;

    public String getShow_title() {
        return show_title;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public ArrayList<GoodsListSeriesItemBean> getData() {
        return data;
    }

    public void setData(ArrayList<GoodsListSeriesItemBean> data) {
        this.data = data;
    }

    /**
     * Null until set; getData returns this same list, not a copy.
     */
    public ArrayList<GoodsListSeriesItemBean> data;
    public int msgcode;
    public String domsg;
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

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }
}

/*
 * Response for a page of collection entries: a status code, a message, the CollectionData list and
 * a PageInfo describing the page. The fields are public, so callers may bypass the accessors.
 */
package com.gardaria.wholesale.bean.goods;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

public class CollectionMsg {

    public int msgcode;
    public String domsg;
    public ArrayList<CollectionData> data;
    /**
     * Paging details travel beside the data list rather than inside it.
     */
    public PageInfo page;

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

    public ArrayList<CollectionData> getData() {
        return data;
    }

    public void setData(ArrayList<CollectionData> data) {
        this.data = data;
    }
}

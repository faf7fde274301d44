/*
 * Holds a page of DccData rows with PageInfo, msgcode and domsg; the fields are public and also
 * reachable through getters and setters that touch the same values.
 */
package com.gardaria.wholesale.bean.promoter;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

public class DccList {

     public PageInfo page;
     public int msgcode;
     public String domsg;
     /**
      * setData keeps the caller's list rather than a copy, and the field stays null until it is
      * set.
      */
     public ArrayList<DccData> data;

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

    public ArrayList<DccData> getData() {
        return data;
    }

    public void setData(ArrayList<DccData> data) {
        this.data = data;
    }
}

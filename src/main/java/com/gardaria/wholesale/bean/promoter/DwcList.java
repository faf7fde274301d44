/*
 * Holds a page of DwcData rows together with PageInfo, an int msgcode and a domsg string.
 */
package com.gardaria.wholesale.bean.promoter;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

public class DwcList {

    public PageInfo page;
    public int msgcode;
    public String domsg;
    /**
     * Public and also exposed via accessors; setData stores the reference passed in, so the caller
     * and this holder share one list, and getData returns null if nothing was set.
     */
    public ArrayList<DwcData> data;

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

    public ArrayList<DwcData> getData() {
        return data;
    }

    public void setData(ArrayList<DwcData> data) {
        this.data = data;
    }
}

/*
 * Holds a response carrying activity banners: a status code, a message and a list of AdvertLink
 * entries, with each field read and replaced through plain accessors and no extra logic.
 */
package com.gardaria.wholesale.bean.goods;

import com.gardaria.wholesale.bean.home.AdvertLink;

import java.util.ArrayList;

public class ActivityBanner {
    private int msgcode;
    private String domsg;
    private ArrayList<AdvertLink> data;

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

    public ArrayList<AdvertLink> getData() {
        return data;
    }

    public void setData(ArrayList<AdvertLink> data) {
        this.data = data;
    }
}

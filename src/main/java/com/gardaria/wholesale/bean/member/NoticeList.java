/*
 * Paged response for notices with the same shape as LogisticsList but holding NoticeItem entries.
 * getData returns the stored list itself, so a change a caller makes to it is seen by every holder
 * of this object.
 */
package com.gardaria.wholesale.bean.member;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

/**
 * 消息通知数据交换bean
 */
public class NoticeList {
    public int msgcode;
    public String domsg;
    public ArrayList<NoticeItem> data;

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

    public ArrayList<NoticeItem> getData() {
        return data;
    }

    public void setData(ArrayList<NoticeItem> data) {
        this.data = data;
    }
}

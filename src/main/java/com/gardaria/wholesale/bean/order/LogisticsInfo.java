/*
 * Wraps a reply of a numeric message code, a message text and a list of logistics items; fields
 * are public, mirrored by plain getters and setters, and the list stays null until set.
 */
package com.gardaria.wholesale.bean.order;

import java.util.ArrayList;

public class LogisticsInfo {

    public int msgcode;
    public String domsg;
    public ArrayList<LogisticsItem> data;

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

    public ArrayList<LogisticsItem> getData() {
        return data;
    }

    public void setData(ArrayList<LogisticsItem> data) {
        this.data = data;
    }
}

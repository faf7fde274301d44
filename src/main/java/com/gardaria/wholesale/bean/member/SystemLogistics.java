/*
 * Response envelope wrapping a list of SystemLogisticsItem that has no page info, with an int
 * msgcode and a domsg message. The list field is package-private and is reached through getData
 * and setData.
 */
package com.gardaria.wholesale.bean.member;

import java.util.ArrayList;

public class SystemLogistics {
    public int msgcode;
    public String domsg;
    ArrayList<SystemLogisticsItem> data;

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

    public ArrayList<SystemLogisticsItem> getData() {
        return data;
    }

    public void setData(ArrayList<SystemLogisticsItem> data) {
        this.data = data;
    }
}

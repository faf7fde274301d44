/*
 * Response wrapper of public fields, msgcode, domsg and a list of AreaData in data, whose getters
 * and setters only read or write those fields; data stays null until set.
 */
package com.gardaria.wholesale.bean.member;

import java.util.ArrayList;

/**
 * 返回地区列表
 */

public class AreaList {
    public int msgcode;
    public String domsg;
    public ArrayList<AreaData> data;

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

    public ArrayList<AreaData> getData() {
        return data;
    }

    public void setData(ArrayList<AreaData> data) {
        this.data = data;
    }
}

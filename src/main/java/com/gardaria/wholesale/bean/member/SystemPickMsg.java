/*
 * Response envelope wrapping a list of SystemPickItem that has no page info, with an int msgcode
 * and a domsg message. The list field is package-private, so outside code uses getData and
 * setData.
 */
package com.gardaria.wholesale.bean.member;

import java.util.ArrayList;

public class SystemPickMsg {
    public int msgcode;
    public String domsg;
    ArrayList<SystemPickItem> data;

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

    public ArrayList<SystemPickItem> getData() {
        return data;
    }

    public void setData(ArrayList<SystemPickItem> data) {
        this.data = data;
    }
}

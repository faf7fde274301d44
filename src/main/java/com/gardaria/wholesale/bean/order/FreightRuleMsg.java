/*
 * Response envelope with an int msgcode and a domsg message around a list of FreightRuleItem. The
 * list field is package-private, so outside this package it is read and replaced only through
 * getData and setData.
 */
package com.gardaria.wholesale.bean.order;

import java.util.ArrayList;

/**
 * 运费规则
 */
public class FreightRuleMsg {
    public int msgcode;
    public String domsg;
    ArrayList<FreightRuleItem> data;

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

    public ArrayList<FreightRuleItem> getData() {
        return data;
    }

    public void setData(ArrayList<FreightRuleItem> data) {
        this.data = data;
    }
}

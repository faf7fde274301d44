package com.gardaria.wholesale.bean.category;

import java.util.ArrayList;

/**
 * Response envelope for categories; data may be null when msgcode reports a failure.
 */
public class CategoryMsg {

    public String domsg;
    public int msgcode;
    public ArrayList<CategoryData> data;

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public ArrayList<CategoryData> getData() {
        return data;
    }

    public void setData(ArrayList<CategoryData> data) {
        this.data = data;
    }
}

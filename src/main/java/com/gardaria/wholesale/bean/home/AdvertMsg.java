/*
 * Has the same three-part shape as the other message wrappers, msgcode, domsg and a list, but the
 * list holds AdvertData; the fields are public, so the getters and setters are optional ways to
 * reach them.
 */
package com.gardaria.wholesale.bean.home;

import java.util.ArrayList;

/**
 * 广告信息
 */

public class AdvertMsg {
    public int msgcode;
    public String domsg;
    public ArrayList<AdvertData> data;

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

    public ArrayList<AdvertData> getData() {
        return data;
    }

    public void setData(ArrayList<AdvertData> data) {
        this.data = data;
    }
}

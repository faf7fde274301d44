/*
 * Response wrapper whose data is a plain list of Strings rather than records; msgcode and domsg
 * sit beside it, all three are public, and the accessors only read or write them.
 */
package com.gardaria.wholesale.bean.member;

import java.util.List;

public class BankAccountList {
    public int msgcode;
    public String domsg;
    public List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }


}

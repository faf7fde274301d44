/*
 * Wraps the response to a complaint lookup: a numeric status code, a message string and one
 * ComplainList.ComplainInfo record as its data, exposed through plain getters and setters.
 */
package com.gardaria.wholesale.bean.complain;

/**
 *    desc   :查看投诉返回的数据封装
 */
public class ComplainInfoMsg {
    private int msgcode;
    private String domsg;
    private ComplainList.ComplainInfo data;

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

    public ComplainList.ComplainInfo getData() {
        return data;
    }

    public void setData(ComplainList.ComplainInfo data) {
        this.data = data;
    }
}

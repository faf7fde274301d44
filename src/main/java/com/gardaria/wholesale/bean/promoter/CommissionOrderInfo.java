/*
 * Carries a single OrderInfoData payload with an int msgcode and a domsg string, reusing the order
 * bean type rather than a commission-specific one.
 */
package com.gardaria.wholesale.bean.promoter;

import com.gardaria.wholesale.bean.order.OrderInfoData;

public class CommissionOrderInfo {

    /**
     * Public as well as exposed through accessors; an unset msgcode reads as 0.
     */
    public int msgcode;
    public OrderInfoData data;
    public String domsg;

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

    public OrderInfoData getData() {
        return data;
    }

    public void setData(OrderInfoData data) {
        this.data = data;
    }
}

/*
 * Holds a response made of a message code, message text and a list of GoodsInfoSeries entries,
 * with public fields plus getters and setters. The sample in the comment below shows the key
 * names.
 */
package com.gardaria.wholesale.bean.goods;

import java.util.ArrayList;

public class GoodsSeriesMsg {

    /**
     * msgcode : 200
     * domsg :
     * data : [{"goodsparamtitle":"开关","goodsparamcode":"kg","goodsparamvalue":"开"}]
     */

    public int msgcode;
    public String domsg;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    public ArrayList<GoodsInfoSeries> data;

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

    public ArrayList<GoodsInfoSeries> getData() {
        return data;
    }

    public void setData(ArrayList<GoodsInfoSeries> data) {
        this.data = data;
    }
}

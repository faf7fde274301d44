/*
 * Models a response envelope for a goods count: a numeric msgcode, a message string domsg, and a
 * nested data object holding one count value.
 */
package com.gardaria.wholesale.bean.goods;

public class GoodsCount {

    public int msgcode;
    public String domsg;
    public GoodsCountData data;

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

    public GoodsCountData getData() {
        return data;
    }

    public void setData(GoodsCountData data) {
        this.data = data;
    }

    public static class GoodsCountData {

        /**
         * Package-private and String-typed; callers go through the accessors and must parse it
         * before using it as a number.
         */
        String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}

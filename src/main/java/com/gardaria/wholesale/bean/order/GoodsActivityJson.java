/*
 * Holds one product-to-activity link as three plain strings: a goods price id, an activity type
 * and an activity id. Each has a getter and setter with no checks, and all start null.
 */
package com.gardaria.wholesale.bean.order;

public class GoodsActivityJson {

    /**
     * 商品id
     */
    String goodspriceid;
    /**
     * 活动类型
     */
    String type;
    /**
     * 活动id
     */
    String activeid;

    public String getGoodspriceid() {
        return goodspriceid;
    }

    public void setGoodspriceid(String goodspriceid) {
        this.goodspriceid = goodspriceid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActiveid() {
        return activeid;
    }

    public void setActiveid(String activeid) {
        this.activeid = activeid;
    }
}

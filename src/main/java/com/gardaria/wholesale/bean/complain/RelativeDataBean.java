/*
 * Response model of the items a complaint can point at: status fields plus a flat list of
 * RelativeInfo. One class covers goods, orders and brands, so each item fills the fields of its
 * kind and leaves the others null. The picker toggles hasSelect on these same objects. Selection
 * therefore lives with the data, and a fresh response brings every item back unselected.
 */
package com.gardaria.wholesale.bean.complain;

import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.List;

/**
 * Things a complaint can be about (goods, orders or brands), as offered by the complaint picker.
 */
public class RelativeDataBean {
    private int msgcode;
    private String domsg;
    private List<RelativeInfo> data;

    public int getMsgcode() {
        return msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public List<RelativeInfo> getData() {
        return data;
    }

    /**
     * One goods, order or brand. Goods use image, goodsname, busnumber, skuvalue and price;
     * orders ordernumber, money and time; brands image and name. hasSelect is the picker's
     * multi-choice state and is not sent by the server.
     */
    public static class RelativeInfo {
        private String id;
        private String name;
        private String image;
        private String goodsname;
        private String busnumber;
        /**
         * The goods' spec values as SkuInfo entries, null when the response omits them.
         */
        private List<SkuInfo> skuvalue;
        private String price;
        private String ordernumber;
        private String money;
        private String time;
        /**
         * False for every item parsed from a response, because the server never sends it.
         */
        private boolean hasSelect;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getBusnumber() {
            return busnumber;
        }

        public List<SkuInfo> getSkuvalue() {
            return skuvalue;
        }

        public String getPrice() {
            return price;
        }

        public String getOrdernumber() {
            return ordernumber;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public boolean isHasSelect() {
            return hasSelect;
        }

        /**
         * Flipped by the picker as rows are toggled; nothing in this class resets it.
         */
        public void setHasSelect(boolean hasSelect) {
            this.hasSelect = hasSelect;
        }
    }
}

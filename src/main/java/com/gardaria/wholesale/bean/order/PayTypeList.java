/*
 * Gson holder for the payment-type response. msgcode and domsg report the result, and data carries
 * one PayType entry per offered type.
 */
package com.gardaria.wholesale.bean.order;

import java.util.ArrayList;

/**
 * Payment types offered for an order. Same role as data.order.PayTypeList of the old API, but this
 * API sends lower-case keys and data instead of List, so the two do not share a class.
 */
public class PayTypeList {
    public int msgcode;
    public String domsg;
    /**
     * This stays null when the response carries no list, so check it before iterating.
     */
    public ArrayList<PayType> data;

    /**
     * One payment type: value is its code (e.g. ACCOUNT_BALANCE, WECHAT_MINI_DLB,
     * ALIPAY_MINI_DLB), name, image and description are shown. For the balance, money is the
     * balance, pay_money what can be used and combined_pay_money the balance part of a combined
     * payment. isSelect is the picker's state, not sent by the
     * server.
     */
    public static class PayType {
        public String name;
        public String value;
        public String image;
        public String description;
        /**
         * All three amounts are strings, so any arithmetic or comparison must parse them first.
         */
        public String money;
        public String pay_money;
        public String combined_pay_money;
        /**
         * Defaults to false for each parsed entry unless the response carries an isSelect key.
         */
        public boolean isSelect;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPay_money() {
            return pay_money;
        }

        /**
         * setSelect is the one setter, so the picker can mark a choice while the other fields stay
         * as parsed.
         */
        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}

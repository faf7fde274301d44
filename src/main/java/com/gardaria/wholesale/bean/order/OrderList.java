/*
 * Groups a list of OrderConfirmGoods with one supplier's identity and its amounts: consign,
 * install, goods, save, sample-save and order money, each held as a string. The flags
 * is_consignRule_min_order_money and is_allow_useL_lgistics are strings too, with consign_rem and
 * lgistics_rem as the text that goes with them. The class only stores and returns values. It
 * computes no totals and checks nothing, so callers parse the strings when they need numbers.
 */
package com.gardaria.wholesale.bean.order;

import java.util.ArrayList;

/**
 * Getters return the stored references unchanged. getList hands back the live list, and it is null
 * when the list was never set.
 */
public class OrderList {
    private ArrayList<OrderConfirmGoods> list;
    private String supplier_id;
    private String supplier_name;
    private String consign_money;
    /**
     * 配货费提示语
     */
    private String consign_rem;
    private String install_money;
    /**
     * goods_money, save_money and order_money are independent strings. The class does not check
     * that order_money agrees with the goods amount, the savings or the fees.
     */
    private String goods_money;
    private String save_money;
    private String order_money;
    private String brand_name;
    private String order_rem;
    /**
     * Stored as text rather than a boolean, so its meaning depends on the values callers compare
     * it against.
     */
    private String is_consignRule_min_order_money;
    /**
     * Names are kept exactly as spelled, and the accessors follow the same spelling, so a rename
     * has to change the field, the getter and the setter together.
     */
    private String is_allow_useL_lgistics;
    private String lgistics_rem;
    private String sample_save_money;
    public String getSample_save_money() {
        return sample_save_money;
    }

    public void setSample_save_money(String sample_save_money) {
        this.sample_save_money = sample_save_money;
    }
    public String getIs_consignRule_min_order_money() {
        return is_consignRule_min_order_money;
    }

    public void setIs_consignRule_min_order_money(String is_consignRule_min_order_money) {
        this.is_consignRule_min_order_money = is_consignRule_min_order_money;
    }

    public String getIs_allow_useL_lgistics() {
        return is_allow_useL_lgistics;
    }

    public void setIs_allow_useL_lgistics(String is_allow_useL_lgistics) {
        this.is_allow_useL_lgistics = is_allow_useL_lgistics;
    }

    public String getLgistics_rem() {
        return lgistics_rem;
    }

    public void setLgistics_rem(String lgistics_rem) {
        this.lgistics_rem = lgistics_rem;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getConsign_money() {
        return consign_money;
    }

    public void setConsign_money(String consign_money) {
        this.consign_money = consign_money;
    }

    public String getConsign_rem() {
        return consign_rem;
    }

    public void setConsign_rem(String consign_rem) {
        this.consign_rem = consign_rem;
    }

    public String getInstall_money() {
        return install_money;
    }

    public void setInstall_money(String install_money) {
        this.install_money = install_money;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getSave_money() {
        return save_money;
    }

    public void setSave_money(String save_money) {
        this.save_money = save_money;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public ArrayList<OrderConfirmGoods> getList() {
        return list;
    }

    public void setList(ArrayList<OrderConfirmGoods> list) {
        this.list = list;
    }

    public String getOrder_rem() {
        return order_rem;
    }

    public void setOrder_rem(String order_rem) {
        this.order_rem = order_rem;
    }
}

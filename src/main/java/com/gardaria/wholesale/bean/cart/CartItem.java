/*
 * Groups cart lines under one supplier, with list holding its CartListBean entries. Every field is
 * public and also has accessors, so direct assignment and the setters change the same value.
 */
package com.gardaria.wholesale.bean.cart;

import java.util.ArrayList;

public class CartItem {

    public String supplier_id;//商家ID
    public String brand_name;
    public String supplier_name;//商家名称
    /**
     * setList stores the given reference and getList returns it unchanged. It is null until set.
     */
    public ArrayList<CartListBean> list;

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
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

    public ArrayList<CartListBean> getList() {
        return list;
    }

    public void setList(ArrayList<CartListBean> list) {
        this.list = list;
    }

}

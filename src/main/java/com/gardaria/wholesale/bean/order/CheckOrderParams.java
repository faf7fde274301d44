/*
 * Collects the fields of an order-under-audit commit. A screen fills it through the setters before
 * the object is sent as the request. Every field is a string and starts null, so any value a
 * screen never sets stays null.
 */
package com.gardaria.wholesale.bean.order;

/**
 * What is sent when an order under audit is committed: the order, how it ships (consign_type),
 * the delivery address chosen and, for logistics, the carrier's id, name, phone and address.
 */
public class CheckOrderParams {
    private String order_id;
    /**
     * consign_type and deliver_address_type are kept as raw strings; their codes are not checked
     * here.
     */
    private String consign_type;
    private String deliver_address_type;
    private String address_id;
    /**
     * The four logistics_* fields describe the carrier and are set one by one. A caller that
     * switches carriers must overwrite all four, or the data of two carriers gets mixed.
     */
    private String logistics_id;
    private String logistics_name;
    private String logistics_phone;
    private String logistics_address;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getConsign_type() {
        return consign_type;
    }

    public void setConsign_type(String consign_type) {
        this.consign_type = consign_type;
    }

    public String getDeliver_address_type() {
        return deliver_address_type;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getLogistics_id() {
        return logistics_id;
    }

    public void setLogistics_id(String logistics_id) {
        this.logistics_id = logistics_id;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public void setLogistics_name(String logistics_name) {
        this.logistics_name = logistics_name;
    }

    public String getLogistics_phone() {
        return logistics_phone;
    }

    public void setLogistics_phone(String logistics_phone) {
        this.logistics_phone = logistics_phone;
    }

    public String getLogistics_address() {
        return logistics_address;
    }

    public void setLogistics_address(String logistics_address) {
        this.logistics_address = logistics_address;
    }

    public CheckOrderParams() {
    }
}

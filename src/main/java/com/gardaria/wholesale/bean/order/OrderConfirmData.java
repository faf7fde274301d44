/*
 * Holds the data for confirming an order: points and coupon discounts, sample coupons, delivery
 * method and address, order lists, self-pickup point details, money amounts and display flags.
 * Every field is public, and each getter or setter only reads or writes its field, so a direct
 * field write and a setter call have the same effect. Money amounts are strings, and no total is
 * computed or checked here. Only is_allow_use_express has a default; other fields start null or 0.
 */
package com.gardaria.wholesale.bean.order;

import com.gardaria.wholesale.bean.coupon.DengCouponItem;
import com.gardaria.wholesale.bean.dengcoin.DengPointList;
import com.gardaria.wholesale.bean.member.AddressData;
import com.gardaria.wholesale.bean.member.SampleCouponItem;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmData {
    /**
     * 点维优点列表
     */
    public DengPointList deng2022_point_list;
    /**
     * 点维优优惠金额
     */
    public String deng2022_point_money;
    /**
     * 点券
     */
    public ArrayList<DengCouponItem> deng2022_coupons;
    /**
     * 点券优惠金额
     */
    public String deng2022_coupons_money;
    /**
     * 样品券
     */
    public ArrayList<SampleCouponItem> sample_list;
    /**
     * Chosen sample coupon id, stored apart from sample_list; nothing checks that it matches an
     * entry there.
     */
    public String sample_coupon_id;
    //配送方式 2 物流 1 自提
    public String consign_type;
    /**
     * Member points as text; no numeric form is kept.
     */
    public String member_point;
    public String sample_save_money;
    /**
     * Amounts such as goods, delivery, install, saving and order money are strings set from
     * outside; order_money is not computed from the others, so a mismatch between them goes
     * undetected here.
     */
    public String goods_money;
    public String consign_money;
    public String install_money;
    public String save_money;
    public String order_money;
    /**
     * Delivery address object, stored regardless of consign_type; it is null when unset.
     */
    public AddressData deliver_address;
    public String deliver_address_rem;
    public String order_rem;
    /**
     * Declared as List, unlike the ArrayList-typed coupon lists, so setOrder_list accepts any List
     * implementation.
     */
    public List<OrderList> order_list;
    //自提点信息
    public String logistics_name;//名称
    public String logistics_phone;//联系电话
    public String logistics_address;//自提点地址
    public String logistics_id;//自提点id
    //RPP订单，自提点服务人员留言
    public String ownerremarks;
    //是否可以自提 1 可以 2 不可以
    public int is_allow_use_express=1;
    /**
     * Prompt text returned as set; the class never fills it.
     */
    public String tips_message;//提示语

    /**
     * An int, so it reads 0 until set; nothing limits it to the three listed values.
     */
    public int isshowremark;//是否显示 图文备注  0不显示 1显示相册 2显示照相

    public String getDeng2022_point_money() {
        return deng2022_point_money;
    }

    public void setDeng2022_point_money(String deng2022_point_money) {
        this.deng2022_point_money = deng2022_point_money;
    }

    /**
     * Returns the points list object itself, or null when no list was set.
     */
    public DengPointList getDeng2022_point_list() {
        return deng2022_point_list;
    }

    public void setDeng2022_point_list(DengPointList deng2022_point_list) {
        this.deng2022_point_list = deng2022_point_list;
    }

    /**
     * Returns the stored list, not a copy; changes made through it affect this object.
     */
    public ArrayList<DengCouponItem> getDeng2022_coupons() {
        return deng2022_coupons;
    }

    public void setDeng2022_coupons(ArrayList<DengCouponItem> deng2022_coupons) {
        this.deng2022_coupons = deng2022_coupons;
    }

    /**
     * The coupon discount is a string like the other amounts; parse it before adding it to
     * anything.
     */
    public String getDeng2022_coupons_money() {
        return deng2022_coupons_money;
    }

    public void setDeng2022_coupons_money(String deng2022_coupons_money) {
        this.deng2022_coupons_money = deng2022_coupons_money;
    }

    public String getTips_message() {
        return tips_message;
    }

    public void setTips_message(String tips_message) {
        this.tips_message = tips_message;
    }

    public String getOwnerremarks() {
        return ownerremarks;
    }

    public void setOwnerremarks(String ownerremarks) {
        this.ownerremarks = ownerremarks;
    }

    public int getIsshowremark() {
        return isshowremark;
    }

    public void setIsshowremark(int isshowremark) {
        this.isshowremark = isshowremark;
    }

    /**
     * Reads 1 on a new object because of the field initializer, so an unset value counts as the
     * permitted case named in the field's own comment.
     */
    public int getIs_allow_use_express() {
        return is_allow_use_express;
    }

    public void setIs_allow_use_express(int is_allow_use_express) {
        this.is_allow_use_express = is_allow_use_express;
    }

    public ArrayList<SampleCouponItem> getSample_list() {
        return sample_list;
    }

    public void setSample_list(ArrayList<SampleCouponItem> sample_list) {
        this.sample_list = sample_list;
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

    public String getLogistics_id() {
        return logistics_id;
    }

    public void setLogistics_id(String logistics_id) {
        this.logistics_id = logistics_id;
    }

    public String getSample_coupon_id() {
        return sample_coupon_id;
    }

    public void setSample_coupon_id(String sample_coupon_id) {
        this.sample_coupon_id = sample_coupon_id;
    }

    /**
     * Returns the delivery method as text, so compare it with "1" or "2" as strings; null means it
     * was never set.
     */
    public String getConsign_type() {
        return consign_type;
    }

    public void setConsign_type(String consign_type) {
        this.consign_type = consign_type;
    }

    public String getMember_point() {
        return member_point;
    }

    public void setMember_point(String member_point) {
        this.member_point = member_point;
    }

    public String getSample_save_money() {
        return sample_save_money;
    }

    public void setSample_save_money(String sample_save_money) {
        this.sample_save_money = sample_save_money;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getConsign_money() {
        return consign_money;
    }

    public void setConsign_money(String consign_money) {
        this.consign_money = consign_money;
    }

    public String getInstall_money() {
        return install_money;
    }

    public void setInstall_money(String install_money) {
        this.install_money = install_money;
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

    /**
     * Returns the address object itself, so edits to it change this order data.
     */
    public AddressData getDeliver_address() {
        return deliver_address;
    }

    public void setDeliver_address(AddressData deliver_address) {
        this.deliver_address = deliver_address;
    }

    public String getDeliver_address_rem() {
        return deliver_address_rem;
    }

    public void setDeliver_address_rem(String deliver_address_rem) {
        this.deliver_address_rem = deliver_address_rem;
    }

    public String getOrder_rem() {
        return order_rem;
    }

    public void setOrder_rem(String order_rem) {
        this.order_rem = order_rem;
    }

    /**
     * Returns the stored list itself; empty and null are passed through unchanged.
     */
    public List<OrderList> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderList> order_list) {
        this.order_list = order_list;
    }
}

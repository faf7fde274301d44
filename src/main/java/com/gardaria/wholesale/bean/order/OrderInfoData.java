/*
 * Carries one order as a plain value object: identity and state fields, consignee and address, a
 * set of money amounts kept as strings, and the order's goods as lists of OrderGoodsItem. Unlike
 * OrderGoodsItem it does not implement Parcelable, so it cannot be written to a Parcel as a whole,
 * although its goods lists can. Nothing here validates, parses or derives values. Every getter
 * returns exactly what was last set, including the live list references.
 */
package com.gardaria.wholesale.bean.order;

import com.gardaria.wholesale.bean.member.AddressInfo;

import java.util.ArrayList;

/**
 * Each private field has one getter and one setter, and a field that is never set stays null.
 */
public class OrderInfoData {
    /**
     * 订单编号
     */
    private String id;
    /**
     * 收货人
     */
    private String consignee;
    /**
     * 收货人手机号
     */
    private String phone;
    /**
     * 订单状态
     */
    private String order_state;
    /**
     * 订单状态名称
     */
    private String order_state_name;
    /**
     * 订单号
     */
    private String order_number;
    /**
     * 供应商
     */
    private String supplier_id;
    /**
     * 供应商名称
     */
    private String supplier_name;
    /**
     * Held as a string like the other amounts. The class never adds it into money or goods_money,
     * so any combined total has to be computed or supplied separately.
     */
    private String install_money;
    /**
     * 收货地址
     */
    private AddressInfo address;
    /**
     * 支付金额
     */
    private String money;
    /**
     * 货品总额
     */
    private String goods_money;
    /**
     * 节省资金
     */
    private String save_money;
    /**
     * 样品费
     */
    private String sample_save_money;
    /**
     * 时间
     */
    private String time;
    /**
     * 配货费
     */
    private String consign_money;
    /***
     * 佣金
     */
   private String sumcommission_money;

    /**
     * Kept separately from sumcommission_money, and neither is derived from the other here.
     */
    private String dealerclerksumcommission_money;

    /**
     * A free string. This class does not check or list its possible values.
     */
    private String type;
    /**
     * master_order_id and master_order_number are stored independently of id and order_number.
     * Nothing in this class links a child order to a master order object.
     */
    private String master_order_id;
    private String master_order_number;

    /**
     * Both this list and child_list hold OrderGoodsItem, and an OrderGoodsItem can contain further
     * items, so an order's goods may sit at more than one depth.
     */
    private ArrayList<OrderGoodsItem> order_goods_list;

    /**
     * A separate list with the same element type as order_goods_list. Both stay null until set, so
     * callers must check for null before iterating.
     */
    private ArrayList<OrderGoodsItem> child_list;
    /**
     * A string flag, not a boolean, so callers compare its text themselves.
     */
    private String is_allow_logistics;

    /**
     * is_audit holds the raw value and is_audit_name its display text. The two are set separately
     * and nothing keeps them in step.
     */
    private String is_audit;
    private String is_audit_name;
    /**
     * 订单提示语
     */
    private String audit_rem;
    /**
     * Separate from audit_rem and ownerremarks; each remark has its own field and none falls back
     * to another.
     */
    private String order_rem;
    private String consign_type_name;
    /**
     * 拼团
     */
    private TeamBuyBean teambuy;
    /**
     * supplier_rem and rule_show are typed objects rather than strings, so their contents are
     * defined by SupplierRem and RuleShow.
     */
    private SupplierRem supplier_rem;
    /**
     * Held as a string, like the amounts, and never parsed here.
     */
    private String order_point;
    private RuleShow rule_show ;

    private String ownerremarks;
    /**
     * Two more amounts kept as strings. Their accessors use the same spelling, so renaming a field
     * means renaming its getter and setter too.
     */
    private String deng2022_point_money;
    private String deng2022_coupons_money;

    public String getDeng2022_point_money() {
        return deng2022_point_money;
    }

    public void setDeng2022_point_money(String deng2022_point_money) {
        this.deng2022_point_money = deng2022_point_money;
    }

    public String getDeng2022_coupons_money() {
        return deng2022_coupons_money;
    }

    public void setDeng2022_coupons_money(String deng2022_coupons_money) {
        this.deng2022_coupons_money = deng2022_coupons_money;
    }

    public String getOwnerremarks() {
        return ownerremarks;
    }

    public void setOwnerremarks(String ownerremarks) {
        this.ownerremarks = ownerremarks;
    }

    public RuleShow getRule_show() {
        return rule_show;
    }

    public void setRule_show(RuleShow rule_show) {
        this.rule_show = rule_show;
    }

    public String getDealerclerksumcommission_money() {
        return dealerclerksumcommission_money;
    }

    public void setDealerclerksumcommission_money(String dealerclerksumcommission_money) {
        this.dealerclerksumcommission_money = dealerclerksumcommission_money;
    }

    public String getSumcommission_money() {
        return sumcommission_money;
    }

    public void setSumcommission_money(String sumcommission_money) {
        this.sumcommission_money = sumcommission_money;
    }

    public String getOrder_rem() {
        return order_rem;
    }

    public void setOrder_rem(String order_rem) {
        this.order_rem = order_rem;
    }

    public String getAudit_rem() {
        return audit_rem;
    }

    public void setAudit_rem(String audit_rem) {
        this.audit_rem = audit_rem;
    }

    public String getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(String is_audit) {
        this.is_audit = is_audit;
    }

    public String getIs_audit_name() {
        return is_audit_name;
    }

    public void setIs_audit_name(String is_audit_name) {
        this.is_audit_name = is_audit_name;
    }

    public String getIs_allow_logistics() {
        return is_allow_logistics;
    }

    public void setIs_allow_logistics(String is_allow_logistics) {
        this.is_allow_logistics = is_allow_logistics;
    }

    public String getConsign_type_name() {
        return consign_type_name;
    }

    public void setConsign_type_name(String consign_type_name) {
        this.consign_type_name = consign_type_name;
    }

    public SupplierRem getSupplier_rem() {
        return supplier_rem;
    }

    public void setSupplier_rem(SupplierRem supplier_rem) {
        this.supplier_rem = supplier_rem;
    }

    public String getOrder_point() {
        return order_point;
    }

    public void setOrder_point(String order_point) {
        this.order_point = order_point;
    }

    public String getSample_save_money() {
        return sample_save_money;
    }

    public void setSample_save_money(String sample_save_money) {
        this.sample_save_money = sample_save_money;
    }

    public TeamBuyBean getTeambuy() {
        return teambuy;
    }

    public void setTeambuy(TeamBuyBean teambuy) {
        this.teambuy = teambuy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public AddressInfo getAddress() {
        return address;
    }

    public void setAddress(AddressInfo address) {
        this.address = address;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInstall_money() {
        return install_money;
    }

    public void setInstall_money(String install_money) {
        this.install_money = install_money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getConsign_money() {
        return consign_money;
    }

    public void setConsign_money(String consign_money) {
        this.consign_money = consign_money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMaster_order_id() {
        return master_order_id;
    }

    public void setMaster_order_id(String master_order_id) {
        this.master_order_id = master_order_id;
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

    public String getMaster_order_number() {
        return master_order_number;
    }

    public void setMaster_order_number(String master_order_number) {
        this.master_order_number = master_order_number;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_state_name() {
        return order_state_name;
    }

    public void setOrder_state_name(String order_state_name) {
        this.order_state_name = order_state_name;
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

    public ArrayList<OrderGoodsItem> getOrder_goods_list() {
        return order_goods_list;
    }

    public void setOrder_goods_list(ArrayList<OrderGoodsItem> order_goods_list) {
        this.order_goods_list = order_goods_list;
    }

    public ArrayList<OrderGoodsItem> getChild_list() {
        return child_list;
    }

    public void setChild_list(ArrayList<OrderGoodsItem> child_list) {
        this.child_list = child_list;
    }
}

/*
 * Gathers the parameters for creating an order: the checkout type, goods, cart ids, address,
 * install ids, activity and remark JSON, pickup details, delivery method, and coupon or points
 * choices. Every field is public and held as text except is_reload, which is a boolean. The
 * accessors do no checks, so values reach whoever reads them exactly as set. JSON values arrive
 * already serialized as strings.
 */
package com.gardaria.wholesale.bean.order;

public class OrderCreateParams {
    //1购物车结算；2立即购买；3PC购物车；4一键下单；
    public String type;
    /**
     * Goods data as JSON text; the class neither builds nor validates it.
     */
    public String goods_json;
    //2时的商品数据
    //是否再次下订单
    public boolean is_reload;
    //购物车主键id
    public String cart_ids;
    //创建类型 service 若流 shopping
    public String mode;
    //地址id
    public String address_id;
    //安装分类id
    public String install_ids;
    //商品活动json
    public String goods_activity_json;
    //二次下单订单id 老模式
    public String b_orderid;
    //商品备注json
    public String order_rem_json;
    //自提点信息
    public String logistics_name;//名称
    public String logistics_phone;//联系电话
    public String logistics_address;//自提点地址
    public String logistics_id;//自提点id
    //RPP订单，自提点服务人员留言
    public String ownerremarks;
    //配送方式 2 物流配送 1 自提
    public String consign_type;
    /**
     * Sample coupon id as text; no link to any coupon list is checked here.
     */
    public String sample_coupon_id;
    //点维优兑换
    //点维优ID
    public String deng2022_point;
    //要兑换的sku_id
    public String deng2022_point_sku_id;

    /**
     * Coupon id, held apart from the deng2022 points fields; both can be set at once, since
     * nothing here makes them exclusive.
     */
    public String deng_coupon_id;

    public String getDeng2022_point() {
        return deng2022_point;
    }

    public void setDeng2022_point(String deng2022_point) {
        this.deng2022_point = deng2022_point;
    }

    public String getDeng2022_point_sku_id() {
        return deng2022_point_sku_id;
    }

    public void setDeng2022_point_sku_id(String deng2022_point_sku_id) {
        this.deng2022_point_sku_id = deng2022_point_sku_id;
    }

    public String getDeng_coupon_id() {
        return deng_coupon_id;
    }

    public void setDeng_coupon_id(String deng_coupon_id) {
        this.deng_coupon_id = deng_coupon_id;
    }

    public String getB_orderid() {
        return b_orderid;
    }

    public void setB_orderid(String b_orderid) {
        this.b_orderid = b_orderid;
    }
    /**
     * Reads the same is_reload field as is_reload(), so both getters always agree.
     */
    public boolean isIs_reload() {
        return is_reload;
    }

    public String getOwnerremarks() {
        return ownerremarks;
    }

    public void setOwnerremarks(String ownerremarks) {
        this.ownerremarks = ownerremarks;
    }

    /**
     * Returns the type code as set; nothing limits it to the four listed codes, so an unknown
     * value passes through.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoods_json() {
        return goods_json;
    }

    /**
     * Delivery method as text, so callers compare it with "1" or "2" as strings.
     */
    public String getConsign_type() {
        return consign_type;
    }

    public void setConsign_type(String consign_type) {
        this.consign_type = consign_type;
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

    public void setGoods_json(String goods_json) {
        this.goods_json = goods_json;
    }

    /**
     * Second getter for is_reload; it is false on a new object, since a boolean field starts
     * false.
     */
    public boolean is_reload() {
        return is_reload;
    }

    public void setIs_reload(boolean is_reload) {
        this.is_reload = is_reload;
    }

    /**
     * Several cart ids in one string; the separator is not defined here.
     */
    public String getCart_ids() {
        return cart_ids;
    }

    public void setCart_ids(String cart_ids) {
        this.cart_ids = cart_ids;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getInstall_ids() {
        return install_ids;
    }

    public void setInstall_ids(String install_ids) {
        this.install_ids = install_ids;
    }

    /**
     * A JSON string, not GoodsActivityJson objects; the class neither serializes those objects nor
     * checks the text's shape.
     */
    public String getGoods_activity_json() {
        return goods_activity_json;
    }

    public void setGoods_activity_json(String goods_activity_json) {
        this.goods_activity_json = goods_activity_json;
    }

    public String getOrder_rem_json() {
        return order_rem_json;
    }

    public void setOrder_rem_json(String order_rem_json) {
        this.order_rem_json = order_rem_json;
    }
}

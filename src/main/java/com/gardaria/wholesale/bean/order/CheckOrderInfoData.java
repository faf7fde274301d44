/*
 * Holds the details of one order: ids and numbers, state, consignee and customer contact data,
 * addresses, money amounts as strings, flags, team-buy data and two lists of OrderGoodsItem.
 * Fields are declared in scattered places between the accessors, but for parcelling only the
 * sequence in writeToParcel and the Parcel constructor matters. Both methods handle all 41 fields
 * in one shared order. The nested AddressInfo, FDeliverAddress, TeamBuyBean and OrderGoodsItem
 * types must themselves be Parcelable for this class to compile. No method computes anything;
 * every value is stored as given.
 */
package com.gardaria.wholesale.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.bean.member.AddressInfo;

import java.util.ArrayList;

public class CheckOrderInfoData implements Parcelable {
    private String id;
    private String consignee;
    private String phone;
    private String order_state;
    /**
     * address and address_customer share the AddressInfo type and are parcelled as separate nested
     * objects, so either one, both or neither can be null.
     */
    private AddressInfo address;


    /**
     * These logistics, express and customer-contact strings are declared here but written near the
     * end of the Parcel, after the goods lists; declaration order has no effect on the stream.
     */
    private String consign_type;
    private String express_money;
    private String logistics_phone;
    private String logistics_address;
    private String phone_customer;
    private String logistics_name;
    private String consignee_customer;

    /**
     * This nested Parcelable is the last value written to the stream, right after
     * address_customer.
     */
    private FDeliverAddress f_deliver_address;


    public String getConsign_type() {
        return consign_type;
    }

    public void setConsign_type(String consign_type) {
        this.consign_type = consign_type;
    }

    /**
     * Money amounts here and below are kept as strings exactly as received, so anything that sums
     * or compares them has to parse them first.
     */
    private String money;

    public String getExpress_money() {
        return express_money;
    }

    public void setExpress_money(String express_money) {
        this.express_money = express_money;
    }

    private String goods_money;
    private String save_money;
    private String install_money;
    private String order_rem;
    private String time;
    private String consign_money;
    private String type;
    /**
     * master_order_id and master_order_number sit beside id and order_number; nothing in this
     * class links the two pairs, and each value is parcelled on its own.
     */
    private String master_order_id;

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

    private String audit_rem;
    private String is_audit;
    private String is_audit_name;
    /**
     * The is_allow_ and is_audit fields are strings rather than booleans, so callers compare their
     * text instead of testing a flag.
     */
    private String is_allow_logistics;
    private String is_allow_express;
    private String is_allow_change_address;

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

    private String consign_type_name;

    private String master_order_number;
    private String order_number;
    private String order_state_name;
    private String supplier_id;
    private String supplier_name;

    private String order_point;//	订单积分
    private String sample_save_money;//	样品券抵扣

    /**
     * teambuy is parcelled as a nested object together with its class name, so a null value comes
     * back as null after a round trip.
     */
    private TeamBuyBean teambuy;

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

    /**
     * Both lists hold OrderGoodsItem and are parcelled as typed lists rebuilt with
     * OrderGoodsItem.CREATOR; the getters return the stored lists themselves, not copies.
     */
    private ArrayList<OrderGoodsItem> order_goods_list;
    private ArrayList<OrderGoodsItem> child_list;

    private String customer_username;
//		customer_username	客户账号


    public String getCustomer_username() {
        return customer_username;
    }

    public void setCustomer_username(String customer_username) {
        this.customer_username = customer_username;
    }


    public String getConsignee_customer() {
        return consignee_customer;
    }

    public void setConsignee_customer(String consignee_customer) {
        this.consignee_customer = consignee_customer;
    }

    public String getPhone_customer() {
        return phone_customer;
    }

    public void setPhone_customer(String phone_customer) {
        this.phone_customer = phone_customer;
    }

    public AddressInfo getAddress_customer() {
        return address_customer;
    }

    public void setAddress_customer(AddressInfo address_customer) {
        this.address_customer = address_customer;
    }

    private AddressInfo address_customer;

    public FDeliverAddress getF_deliver_address() {
        return f_deliver_address;
    }

    public void setF_deliver_address(FDeliverAddress f_deliver_address) {
        this.f_deliver_address = f_deliver_address;
    }


    public String getLogistics_address() {
        return logistics_address;
    }

    public void setLogistics_address(String logistics_address) {
        this.logistics_address = logistics_address;
    }

    public String getLogistics_phone() {
        return logistics_phone;
    }

    public void setLogistics_phone(String logistics_phone) {
        this.logistics_phone = logistics_phone;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public void setLogistics_name(String logistics_name) {
        this.logistics_name = logistics_name;
    }


    public String getIs_allow_change_address() {
        return is_allow_change_address;
    }

    public void setIs_allow_change_address(String is_allow_change_address) {
        this.is_allow_change_address = is_allow_change_address;
    }

    public String getIs_allow_express() {
        return is_allow_express;
    }

    public void setIs_allow_express(String is_allow_express) {
        this.is_allow_express = is_allow_express;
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

    /**
     * The no-argument constructor leaves every field null, and callers fill it through the
     * setters.
     */
    public CheckOrderInfoData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The stream holds 41 values in this order: four strings, address, sixteen strings from money
     * to sample_save_money, teambuy, the two goods lists, fifteen strings from audit_rem to
     * logistics_name, then address_customer and f_deliver_address. Parcel stores no field names,
     * so the Parcel constructor must read them in this same order. If a value is added here but
     * not there, every later read shifts by one slot and picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.consignee);
        dest.writeString(this.phone);
        dest.writeString(this.order_state);
        // writeParcelable records the concrete class name before the object's own fields, which
        // lets the constructor rebuild it with AddressInfo's class loader.
        dest.writeParcelable(this.address, flags);
        dest.writeString(this.money);
        dest.writeString(this.goods_money);
        dest.writeString(this.save_money);
        dest.writeString(this.install_money);
        dest.writeString(this.order_rem);
        dest.writeString(this.time);
        dest.writeString(this.consign_money);
        dest.writeString(this.type);
        dest.writeString(this.master_order_id);
        dest.writeString(this.master_order_number);
        dest.writeString(this.order_number);
        dest.writeString(this.order_state_name);
        dest.writeString(this.supplier_id);
        dest.writeString(this.supplier_name);
        dest.writeString(this.order_point);
        dest.writeString(this.sample_save_money);
        dest.writeParcelable(this.teambuy, flags);
        // writeTypedList writes the item count and then each item. A null list is written as -1
        // and comes back as null, an empty list is written as 0 and comes back as an empty
        // ArrayList, and a list of 3 comes back as 3 new OrderGoodsItem objects.
        dest.writeTypedList(this.order_goods_list);
        dest.writeTypedList(this.child_list);
        // Everything from here on follows the goods lists in the stream. A new field can go at the
        // end of this method as long as the constructor also reads it at the end.
        dest.writeString(this.audit_rem);
        dest.writeString(this.is_audit);
        dest.writeString(this.is_audit_name);
        dest.writeString(this.is_allow_logistics);
        dest.writeString(this.is_allow_express);
        dest.writeString(this.is_allow_change_address);
        dest.writeString(this.express_money);
        dest.writeString(this.customer_username);
        dest.writeString(this.consign_type_name);
        dest.writeString(this.consign_type);
        dest.writeString(this.consignee_customer);
        dest.writeString(this.phone_customer);
        dest.writeString(this.logistics_address);
        dest.writeString(this.logistics_phone);
        dest.writeString(this.logistics_name);
        dest.writeParcelable(this.address_customer, flags);
        // This is the last value in the stream, and the constructor's final read must match it.
        dest.writeParcelable(this.f_deliver_address, flags);
    }

    /**
     * Mirrors writeToParcel step by step: each readString and readParcelable consumes the next
     * value, so this order is the read side of the same contract.
     */
    protected CheckOrderInfoData(Parcel in) {
        this.id = in.readString();
        this.consignee = in.readString();
        this.phone = in.readString();
        this.order_state = in.readString();
        // Passing AddressInfo's class loader lets readParcelable resolve the class name stored by
        // writeParcelable; TeamBuyBean and FDeliverAddress are read the same way below.
        this.address = in.readParcelable(AddressInfo.class.getClassLoader());
        this.money = in.readString();
        this.goods_money = in.readString();
        this.save_money = in.readString();
        this.install_money = in.readString();
        this.order_rem = in.readString();
        this.time = in.readString();
        this.consign_money = in.readString();
        this.type = in.readString();
        this.master_order_id = in.readString();
        this.master_order_number = in.readString();
        this.order_number = in.readString();
        this.order_state_name = in.readString();
        this.supplier_id = in.readString();
        this.supplier_name = in.readString();
        this.order_point = in.readString();
        this.sample_save_money = in.readString();
        this.teambuy = in.readParcelable(TeamBuyBean.class.getClassLoader());
        // createTypedArrayList reads the count written by writeTypedList and builds each item
        // through OrderGoodsItem.CREATOR; for the -1 written for a null list, it returns null.
        this.order_goods_list = in.createTypedArrayList(OrderGoodsItem.CREATOR);
        this.child_list = in.createTypedArrayList(OrderGoodsItem.CREATOR);
        this.audit_rem = in.readString();
        this.is_audit = in.readString();
        this.is_audit_name = in.readString();
        this.is_allow_logistics = in.readString();
        this.is_allow_express = in.readString();
        this.is_allow_change_address = in.readString();
        this.express_money = in.readString();
        this.customer_username = in.readString();
        this.consign_type_name = in.readString();
        this.consign_type = in.readString();
        this.consignee_customer = in.readString();
        this.phone_customer = in.readString();
        this.logistics_address = in.readString();
        this.logistics_phone = in.readString();
        this.logistics_name = in.readString();
        this.address_customer = in.readParcelable(AddressInfo.class.getClassLoader());
        this.f_deliver_address = in.readParcelable(FDeliverAddress.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the object from a Parcel and to make
     * arrays whose slots start as null.
     */
    public static final Creator<CheckOrderInfoData> CREATOR = new Creator<CheckOrderInfoData>() {
        @Override
        public CheckOrderInfoData createFromParcel(Parcel source) {
            return new CheckOrderInfoData(source);
        }

        @Override
        public CheckOrderInfoData[] newArray(int size) {
            return new CheckOrderInfoData[size];
        }
    };
}

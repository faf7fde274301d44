/*
 * A Parcelable payload for a single order: payment, invoice, coupon, remark and consignment
 * strings, an Address, amounts kept as strings, deposit and order times, and lists of goods and
 * returned goods. The Parcel constructor, used by CREATOR, reads 25 values in exactly the order
 * writeToParcel writes them. Adding, removing or moving a field therefore means editing both
 * methods at the same position. Getters and setters pass references straight through, so the
 * Address, the Time objects and the lists are shared with callers rather than copied.
 */
package com.gardaria.wholesale.api.distributorbuy;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Address;
import com.gardaria.wholesale.api.GoodsList;
import com.gardaria.wholesale.api.GoodsReturnList;
import com.gardaria.wholesale.api.Time;

import java.util.ArrayList;

public class data implements Parcelable {
    public String Paymen;
    public String Invoice;
    public String CouponsNumber;
    public String CouponsMoney;
    public String CouponsRem;
    public String OrderRem;
    public String ConsignType;
    public String LogisticsName;
    public String LogisticsPhone;
    public String ConsignTypeName;
    public String Consignee;
    public Address Address;
    public String State;
    /**
     * Money, InstallMoney, Deposit, CouponsMoney and Freight are strings, so any arithmetic must
     * parse them first; null or non-numeric text passes through the parcel unchanged.
     */
    public String Money;
    public String InstallMoney;
    public String Deposit;
    public Time DepositTime;
    public String Id;
    /**
     * This field has the same name as its type, so where the type itself is meant, as in the
     * getter and setter signatures, it is written fully qualified.
     */
    public Time Time;
    public String Freight;
    public String OrderNumber;
    public String Phone;
    public String StateName;
    /**
     * GoodsList and GoodsReturnList also have the same names as their element types.
     */
    public ArrayList<GoodsList> GoodsList;
    public ArrayList<GoodsReturnList> GoodsReturnList;

    /**
     * Reads must follow the write order one for one. For example, reading Address before Consignee
     * would hand the Consignee string bytes to the Parcelable reader.
     */
    protected data(Parcel in) {
        this.Paymen = in.readString();
        this.Invoice = in.readString();
        this.CouponsNumber = in.readString();
        this.CouponsMoney = in.readString();
        this.CouponsRem = in.readString();
        this.OrderRem = in.readString();
        this.ConsignType = in.readString();
        this.LogisticsName = in.readString();
        this.LogisticsPhone = in.readString();
        this.ConsignTypeName = in.readString();
        this.Consignee = in.readString();
        // Address is rebuilt with its own class loader; a null Address written by writeToParcel
        // reads back as null.
        this.Address = in.readParcelable(Address.class.getClassLoader());
        this.State = in.readString();
        this.Money = in.readString();
        this.InstallMoney = in.readString();
        this.Deposit = in.readString();
        // DepositTime and Time are two separate objects of the same type, at positions 17 and 19
        // with Id between them.
        this.DepositTime = in.readParcelable(Time.class.getClassLoader());
        this.Id = in.readString();
        this.Time = in.readParcelable(Time.class.getClassLoader());
        this.Freight = in.readString();
        this.OrderNumber = in.readString();
        this.Phone = in.readString();
        this.StateName = in.readString();
        // CREATOR is reached through the fully qualified class, because the bare name GoodsList
        // here would resolve to the field rather than the type. A count of -1, written for a null
        // list, gives null; a count of 0 gives an empty list.
        this.GoodsList = in.createTypedArrayList(com.gardaria.wholesale.api.GoodsList.CREATOR);
        this.GoodsReturnList = in.createTypedArrayList(com.gardaria.wholesale.api.GoodsReturnList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is eleven strings, Address, four strings, DepositTime, Id, Time, four
        // strings, then the two typed lists, which is 25 values in all.
        dest.writeString(this.Paymen);
        dest.writeString(this.Invoice);
        dest.writeString(this.CouponsNumber);
        dest.writeString(this.CouponsMoney);
        dest.writeString(this.CouponsRem);
        dest.writeString(this.OrderRem);
        dest.writeString(this.ConsignType);
        dest.writeString(this.LogisticsName);
        dest.writeString(this.LogisticsPhone);
        dest.writeString(this.ConsignTypeName);
        dest.writeString(this.Consignee);
        dest.writeParcelable(this.Address, flags);
        dest.writeString(this.State);
        dest.writeString(this.Money);
        dest.writeString(this.InstallMoney);
        dest.writeString(this.Deposit);
        dest.writeParcelable(this.DepositTime, flags);
        dest.writeString(this.Id);
        dest.writeParcelable(this.Time, flags);
        dest.writeString(this.Freight);
        dest.writeString(this.OrderNumber);
        dest.writeString(this.Phone);
        dest.writeString(this.StateName);
        // writeTypedList writes the list size followed by each element, so the element types must
        // be Parcelable; a null list is written as -1.
        dest.writeTypedList(this.GoodsList);
        dest.writeTypedList(this.GoodsReturnList);
    }

    public String getPaymen() {
        return Paymen;
    }

    public void setPaymen(String paymen) {
        Paymen = paymen;
    }

    public String getInvoice() {
        return Invoice;
    }

    public void setInvoice(String invoice) {
        Invoice = invoice;
    }

    public String getCouponsNumber() {
        return CouponsNumber;
    }

    public void setCouponsNumber(String couponsNumber) {
        CouponsNumber = couponsNumber;
    }

    public String getCouponsMoney() {
        return CouponsMoney;
    }

    public void setCouponsMoney(String couponsMoney) {
        CouponsMoney = couponsMoney;
    }

    public String getCouponsRem() {
        return CouponsRem;
    }

    public void setCouponsRem(String couponsRem) {
        CouponsRem = couponsRem;
    }

    public String getOrderRem() {
        return OrderRem;
    }

    public void setOrderRem(String orderRem) {
        OrderRem = orderRem;
    }

    public String getConsignType() {
        return ConsignType;
    }

    public void setConsignType(String consignType) {
        ConsignType = consignType;
    }

    public String getLogisticsName() {
        return LogisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        LogisticsName = logisticsName;
    }

    public String getLogisticsPhone() {
        return LogisticsPhone;
    }

    public void setLogisticsPhone(String logisticsPhone) {
        LogisticsPhone = logisticsPhone;
    }

    public String getConsignTypeName() {
        return ConsignTypeName;
    }

    public void setConsignTypeName(String consignTypeName) {
        ConsignTypeName = consignTypeName;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public com.gardaria.wholesale.api.Address getAddress() {
        return Address;
    }

    public void setAddress(com.gardaria.wholesale.api.Address address) {
        Address = address;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getInstallMoney() {
        return InstallMoney;
    }

    public void setInstallMoney(String installMoney) {
        InstallMoney = installMoney;
    }

    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String deposit) {
        Deposit = deposit;
    }

    public com.gardaria.wholesale.api.Time getDepositTime() {
        return DepositTime;
    }

    public void setDepositTime(com.gardaria.wholesale.api.Time depositTime) {
        DepositTime = depositTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public com.gardaria.wholesale.api.Time getTime() {
        return Time;
    }

    public void setTime(com.gardaria.wholesale.api.Time time) {
        Time = time;
    }

    public String getFreight() {
        return Freight;
    }

    public void setFreight(String freight) {
        Freight = freight;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public ArrayList<GoodsList> getGoodsList() {
        return GoodsList;
    }

    /**
     * The list is stored as it was passed, so later changes made through the caller's reference
     * show up here and in any parcel written afterwards.
     */
    public void setGoodsList(ArrayList<GoodsList> goodsList) {
        this.GoodsList = goodsList;
    }

    public ArrayList<GoodsReturnList> getGoodsReturnList() {
        return GoodsReturnList;
    }

    public void setGoodsReturnList(ArrayList<GoodsReturnList> goodsReturnList) {
        this.GoodsReturnList = goodsReturnList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android uses to rebuild this class from a parcel, including from
     * nested readParcelable and createTypedArrayList calls.
     */
    public static final Creator<data> CREATOR = new Creator<data>() {
        @Override
        public data createFromParcel(Parcel in) {
            return new data(in);
        }

        @Override
        public data[] newArray(int size) {
            return new data[size];
        }
    };
}

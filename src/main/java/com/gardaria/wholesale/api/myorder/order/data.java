/*
 * Holds the full detail of one order (payment, invoice, coupons, remarks, consignee, TeamBuy,
 * address, amounts, times, status, goods and returned goods) and flattens it to a Parcel and back.
 * writeToParcel and the Parcel constructor keep all twenty-five fields in one fixed sequence, and
 * CREATOR rebuilds instances through that constructor. Nested objects go through writeParcelable
 * and readParcelable with a class loader, lists go through writeTypedList and createTypedArrayList
 * with the element CREATOR, and every other field is a string.
 */
package com.gardaria.wholesale.api.myorder.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Address;
import com.gardaria.wholesale.api.GoodsList;
import com.gardaria.wholesale.api.GoodsReturnList;
import com.gardaria.wholesale.api.Time;
import com.gardaria.wholesale.api.dismantle.order.TeamBuy;
import com.gardaria.wholesale.data.order.MfRemBean;

import java.util.ArrayList;

public class data implements Parcelable {
    public String Paymen;//支付方式
    public String Invoice;//发票
    public String CouponsNumber;
    /**
     * Coupon amounts, like Money, Freight, Deposit and InstallMoney, are strings, and this class
     * does no arithmetic on them.
     */
    public String CouponsMoney;//优惠金额
    public String CouponsRem;//优惠券备注
    public String OrderRem;//商家留言
    public String Consignee;
    /**
     * TeamBuy comes from the dismantle package; it is parcelled as a nested object and is null
     * when the sender had none.
     */
    public TeamBuy TeamBuy;
    public Address Address;
    public String State;
    public String Money;
    public String InstallMoney;
    public String Deposit;
    public Time DepositTime;
    /**
     * PayTime is plain text, while DepositTime and Time are Time objects, so the two kinds are
     * written with different Parcel calls.
     */
    public String PayTime;
    public String Id;
    public Time Time;
    public String Freight;
    public String OrderNumber;
    public String Phone;
    public String StateName;
    public MfRemBean MfRem;

    public ArrayList<GoodsList> GoodsList;//商品
    /**
     * Returned goods here use the GoodsReturnList type, whereas the list-entry order class stores
     * them as GoodsList, so copying between the two needs a conversion.
     */
    public ArrayList<GoodsReturnList> GoodsReturnList;

    public String SamleCoupon;

    public MfRemBean getMfRem() {
        return MfRem;
    }

    public void setMfRem(MfRemBean mfRem) {
        MfRem = mfRem;
    }

    public String getSamleCoupon() {
        return SamleCoupon;
    }

    public void setSamleCoupon(String samleCoupon) {
        SamleCoupon = samleCoupon;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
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

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public TeamBuy getTeamBuy() {
        return TeamBuy;
    }

    public void setTeamBuy(TeamBuy teamBuy) {
        TeamBuy = teamBuy;
    }

    public Address getAddress() {
        return Address;
    }

    public void setAddress(Address address) {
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

    public Time getDepositTime() {
        return DepositTime;
    }

    public void setDepositTime(Time depositTime) {
        DepositTime = depositTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Time getTime() {
        return Time;
    }

    public void setTime(Time time) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Paymen);
        dest.writeString(this.Invoice);
        dest.writeString(this.CouponsNumber);
        dest.writeString(this.CouponsMoney);
        dest.writeString(this.CouponsRem);
        dest.writeString(this.OrderRem);
        dest.writeString(this.Consignee);
        // writeParcelable stores the class name before the contents, and a null TeamBuy or Address
        // is written as a marker and read back as null.
        dest.writeParcelable(this.TeamBuy, flags);
        dest.writeParcelable(this.Address, flags);
        dest.writeString(this.State);
        dest.writeString(this.Money);
        dest.writeString(this.InstallMoney);
        dest.writeString(this.Deposit);
        dest.writeParcelable(this.DepositTime, flags);
        dest.writeString(this.PayTime);
        dest.writeString(this.Id);
        dest.writeParcelable(this.Time, flags);
        dest.writeString(this.Freight);
        dest.writeString(this.OrderNumber);
        dest.writeString(this.Phone);
        dest.writeString(this.StateName);
        // MfRem sits between StateName and the goods lists in the stream, so its read must stay at
        // that same position.
        dest.writeParcelable(MfRem,flags);
        // Each list is written as its size followed by the elements; a null list is written as a
        // marker and comes back as null rather than empty.
        dest.writeTypedList(this.GoodsList);
        dest.writeTypedList(this.GoodsReturnList);
        dest.writeString(this.SamleCoupon);
    }

    /**
     * Leaves every field null; objects built this way are filled through the setters or the public
     * fields.
     */
    public data() {
    }

    /**
     * Mirrors writeToParcel position by position; for example, if PayTime were read before
     * DepositTime, the Time object's bytes would be taken as a string and every later field would
     * be misread.
     */
    protected data(Parcel in) {
        this.Paymen = in.readString();
        this.Invoice = in.readString();
        this.CouponsNumber = in.readString();
        this.CouponsMoney = in.readString();
        this.CouponsRem = in.readString();
        this.OrderRem = in.readString();
        this.Consignee = in.readString();
        // Each class loader lets readParcelable resolve the class name that writeParcelable
        // stored.
        this.TeamBuy = in.readParcelable(com.gardaria.wholesale.api.dismantle.order.TeamBuy.class.getClassLoader());
        this.Address = in.readParcelable(com.gardaria.wholesale.api.Address.class.getClassLoader());
        this.State = in.readString();
        this.Money = in.readString();
        this.InstallMoney = in.readString();
        this.Deposit = in.readString();
        this.DepositTime = in.readParcelable(com.gardaria.wholesale.api.Time.class.getClassLoader());
        this.PayTime = in.readString();
        this.Id = in.readString();
        this.Time = in.readParcelable(com.gardaria.wholesale.api.Time.class.getClassLoader());
        this.Freight = in.readString();
        this.OrderNumber = in.readString();
        this.Phone = in.readString();
        this.StateName = in.readString();
        this.MfRem = in.readParcelable(MfRemBean.class.getClassLoader());
        // The element creators must match the list types, GoodsList for the goods and
        // GoodsReturnList for the returns.
        this.GoodsList = in.createTypedArrayList(com.gardaria.wholesale.api.GoodsList.CREATOR);
        this.GoodsReturnList = in.createTypedArrayList(com.gardaria.wholesale.api.GoodsReturnList.CREATOR);
        this.SamleCoupon = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays of this class when unparceling.
     */
    public static final Creator<data> CREATOR = new Creator<data>() {
        @Override
        public data createFromParcel(Parcel source) {
            return new data(source);
        }

        @Override
        public data[] newArray(int size) {
            return new data[size];
        }
    };
}

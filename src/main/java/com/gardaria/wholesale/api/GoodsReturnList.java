/*
 * Holds one returned-goods record and moves it across Android Parcels: thirteen strings, two
 * nested Time objects and a list of SkuName entries. writeToParcel and the Parcel constructor
 * handle these sixteen fields in exactly the same order, since a Parcel carries no field names.
 * CREATOR is the entry point Android uses to rebuild records from a Parcel.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsReturnList implements Parcelable {
    /**
     * Fields are public and nothing here checks or parses them, so prices and counts stay as the
     * text they were set to.
     */
    public String Name;
    // 商品总价
    public String SumPrice;
    // 商品单价
    public String OnePrice;
    // 商品条目数
    public String Number;
    // 状态
    public String State;

    /**
     * Either time may be null; writeParcelable records that and readParcelable returns null for
     * it.
     */
    public Time DepositTime;
    public Time LogisticsTime;

    // 运单号
    public String BusNumber;
    public String Id;
    // 订单号
    public String OrderId;
    // 支付方式
    public String MoneyType;
    // 商品Id
    public String GoodsPriceId;
    // 商品图片地址
    public String GoodsImage;
    // 是否拼团失败
    public String isTeamBuyFailed;
    // 商品的sku
    public ArrayList<SkuName> SkuNames;
    public String BrandId;

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String brandId) {
        BrandId = brandId;
    }

    public String getOnePrice() {
        return OnePrice;
    }

    public void setOnePrice(String onePrice) {
        OnePrice = onePrice;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSumPrice() {
        return SumPrice;
    }

    public void setSumPrice(String sumPrice) {
        SumPrice = sumPrice;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public Time getDepositTime() {
        return DepositTime;
    }

    public void setDepositTime(Time depositTime) {
        DepositTime = depositTime;
    }

    public Time getLogisticsTime() {
        return LogisticsTime;
    }

    public void setLogisticsTime(Time logisticsTime) {
        LogisticsTime = logisticsTime;
    }

    public String getBusNumber() {
        return BusNumber;
    }

    public void setBusNumber(String busNumber) {
        BusNumber = busNumber;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getMoneyType() {
        return MoneyType;
    }

    public void setMoneyType(String moneyType) {
        MoneyType = moneyType;
    }

    public String getGoodsPriceId() {
        return GoodsPriceId;
    }

    public void setGoodsPriceId(String goodsPriceId) {
        GoodsPriceId = goodsPriceId;
    }


    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        GoodsImage = goodsImage;
    }

    public String getIsTeamBuyFailed() {
        return isTeamBuyFailed;
    }

    public void setIsTeamBuyFailed(String isTeamBuyFailed) {
        this.isTeamBuyFailed = isTeamBuyFailed;
    }

    /**
     * The singular-named accessors read and write the SkuNames field by reference, so a caller's
     * later changes to the list show up here.
     */
    public ArrayList<SkuName> getSkuName() {
        return SkuNames;
    }

    public void setSkuName(ArrayList<SkuName> skuName) {
        SkuNames = skuName;
    }

    public GoodsReturnList() {
    }

    @Override
    public int describeContents() {
        // Zero means the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeString(this.SumPrice);
        dest.writeString(this.OnePrice);
        dest.writeString(this.Number);
        dest.writeString(this.State);
        dest.writeParcelable(this.DepositTime, flags);
        dest.writeParcelable(this.LogisticsTime, flags);
        dest.writeString(this.BusNumber);
        dest.writeString(this.Id);
        dest.writeString(this.OrderId);
        dest.writeString(this.MoneyType);
        dest.writeString(this.GoodsPriceId);
        dest.writeString(this.GoodsImage);
        dest.writeString(this.isTeamBuyFailed);
        // Writes the list size and then each SkuName through its own writeToParcel; a null list
        // becomes a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.SkuNames);
        dest.writeString(this.BrandId);
    }

    /**
     * Protected, so outside the package and subclasses, records are rebuilt through CREATOR.
     */
    protected GoodsReturnList(Parcel in) {
        this.Name = in.readString();
        this.SumPrice = in.readString();
        this.OnePrice = in.readString();
        this.Number = in.readString();
        this.State = in.readString();
        // Passing Time's class loader lets readParcelable find the Time class whose name
        // writeParcelable stored.
        this.DepositTime = in.readParcelable(Time.class.getClassLoader());
        this.LogisticsTime = in.readParcelable(Time.class.getClassLoader());
        this.BusNumber = in.readString();
        this.Id = in.readString();
        this.OrderId = in.readString();
        this.MoneyType = in.readString();
        this.GoodsPriceId = in.readString();
        this.GoodsImage = in.readString();
        this.isTeamBuyFailed = in.readString();
        // Each element is rebuilt by SkuName.CREATOR into a new ArrayList.
        this.SkuNames = in.createTypedArrayList(SkuName.CREATOR);
        this.BrandId = in.readString();
    }

    public static final Creator<GoodsReturnList> CREATOR = new Creator<GoodsReturnList>() {
        @Override
        public GoodsReturnList createFromParcel(Parcel source) {
            return new GoodsReturnList(source);
        }

        @Override
        public GoodsReturnList[] newArray(int size) {
            // Returns an array of nulls for Android to fill.
            return new GoodsReturnList[size];
        }
    };
}

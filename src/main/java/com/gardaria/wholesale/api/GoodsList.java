/*
 * Holds twenty-six values for one entry and passes them through an Android Parcel. Most are
 * strings; there are also three nested Time values, a list of SkuName entries and a double.
 * writeToParcel writes every field in a fixed order, and the protected constructor reads them back
 * in exactly that order, using readParcelable for the Time fields, createTypedArrayList for the
 * SkuName list and readDouble for MemberPoint. The public no-argument constructor leaves all
 * fields null or zero. The setters store the references they are given without checks.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsList implements Parcelable {
    public String InsertSumMoney;
    public String LogisticsNumber;
    public String BusNumber;
    public Time LogisticsTime;
    public String GoodsImage;
    public String LogisticsCode;
    public String Name;
    public String Number;
    public Time DepositTime;
    public String OrderId;
    public String MoneyType;
    public String GoodsPriceId;
    public String State;
    public String Id;
    public String SumPrice;
    public String BrandId;
    public String BrandName;
    /**
     * This field is named like its element type. Inside the class an expression SkuName refers to
     * this field, so the type's CREATOR has to be reached through the full class name, as the
     * Parcel constructor does.
     */
    public ArrayList<SkuName> SkuName;
    public String OnePrice;
    public String LogisticsName;
    public String StateName;
    /**
     * Kept as a string rather than a boolean, so it is written with writeString and read back with
     * readString exactly as given.
     */
    public String isTeamBuyFailed;
    public String DepositOne;
    public String Deposit;
    public Time TimeShipped;//发货时间
    public double MemberPoint;//会员积分

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public double getMemberPoint() {
        return MemberPoint;
    }

    public void setMemberPoint(double memberPoint) {
        MemberPoint = memberPoint;
    }

    public Time getTimeShipped() {
        return TimeShipped;
    }

    public void setTimeShipped(Time timeShipped) {
        TimeShipped = timeShipped;
    }

    public String getInsertSumMoney() {
        return InsertSumMoney;
    }

    public void setInsertSumMoney(String insertSumMoney) {
        InsertSumMoney = insertSumMoney;
    }

    public String getLogisticsNumber() {
        return LogisticsNumber;
    }

    public void setLogisticsNumber(String logisticsNumber) {
        LogisticsNumber = logisticsNumber;
    }

    public String getBusNumber() {
        return BusNumber;
    }

    public void setBusNumber(String busNumber) {
        BusNumber = busNumber;
    }

    public Time getLogisticsTime() {
        return LogisticsTime;
    }

    public void setLogisticsTime(Time logisticsTime) {
        LogisticsTime = logisticsTime;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        GoodsImage = goodsImage;
    }

    public String getLogisticsCode() {
        return LogisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        LogisticsCode = logisticsCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public Time getDepositTime() {
        return DepositTime;
    }

    public void setDepositTime(Time depositTime) {
        DepositTime = depositTime;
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

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSumPrice() {
        return SumPrice;
    }

    public void setSumPrice(String sumPrice) {
        SumPrice = sumPrice;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String brandId) {
        BrandId = brandId;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object and
     * in what writeToParcel later writes.
     */
    public ArrayList<SkuName> getSkuName() {
        return SkuName;
    }

    public void setSkuName(ArrayList<SkuName> skuName) {
        SkuName = skuName;
    }

    public String getOnePrice() {
        return OnePrice;
    }

    public void setOnePrice(String onePrice) {
        OnePrice = onePrice;
    }

    public String getLogisticsName() {
        return LogisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        LogisticsName = logisticsName;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getIsTeamBuyFailed() {
        return isTeamBuyFailed;
    }

    public void setIsTeamBuyFailed(String isTeamBuyFailed) {
        this.isTeamBuyFailed = isTeamBuyFailed;
    }

    public String getDepositOne() {
        return DepositOne;
    }

    public void setDepositOne(String depositOne) {
        DepositOne = depositOne;
    }

    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String deposit) {
        Deposit = deposit;
    }

    public GoodsList() {
    }

    public static final Creator<GoodsList> CREATOR = new Creator<GoodsList>() {
        @Override
        public GoodsList createFromParcel(Parcel in) {
            return new GoodsList(in);
        }

        @Override
        public GoodsList[] newArray(int size) {
            return new GoodsList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor below. Moving or
        // dropping any one write without the matching read would make every later read pick up the
        // wrong value.
        dest.writeString(InsertSumMoney);
        dest.writeString(LogisticsNumber);
        dest.writeString(BusNumber);
        // Each Time field is written as its class name followed by its contents, or as a null name
        // when the field is null; readParcelable undoes both cases.
        dest.writeParcelable(LogisticsTime, flags);
        dest.writeString(GoodsImage);
        dest.writeString(LogisticsCode);
        dest.writeString(Name);
        dest.writeString(Number);
        dest.writeParcelable(DepositTime, flags);
        dest.writeString(OrderId);
        dest.writeString(MoneyType);
        dest.writeString(GoodsPriceId);
        dest.writeString(State);
        dest.writeString(Id);
        dest.writeString(SumPrice);
        dest.writeString(BrandId);
        dest.writeString(BrandName);
        // writeTypedList stores only a count and each element's contents, with no class names, so
        // every element must be something SkuName.CREATOR can rebuild. A null list is written as
        // count -1.
        dest.writeTypedList(SkuName);
        dest.writeString(OnePrice);
        dest.writeString(LogisticsName);
        dest.writeString(StateName);
        dest.writeString(isTeamBuyFailed);
        dest.writeString(DepositOne);
        dest.writeString(Deposit);
        dest.writeParcelable(TimeShipped, flags);
        // MemberPoint is written last, so any new field added after it must also be read after
        // readDouble in the constructor.
        dest.writeDouble(MemberPoint);
    }

    protected GoodsList(Parcel in) {
        InsertSumMoney = in.readString();
        LogisticsNumber = in.readString();
        BusNumber = in.readString();
        // Time's class loader resolves the class name that was written ahead of each nested
        // object.
        LogisticsTime = in.readParcelable(Time.class.getClassLoader());
        GoodsImage = in.readString();
        LogisticsCode = in.readString();
        Name = in.readString();
        Number = in.readString();
        DepositTime = in.readParcelable(Time.class.getClassLoader());
        OrderId = in.readString();
        MoneyType = in.readString();
        GoodsPriceId = in.readString();
        State = in.readString();
        Id = in.readString();
        SumPrice = in.readString();
        BrandId = in.readString();
        BrandName = in.readString();
        // The full class name is needed because SkuName alone would mean the ArrayList field here.
        // A count of -1 makes createTypedArrayList return null, so a null list survives the round
        // trip.
        SkuName = in.createTypedArrayList(com.gardaria.wholesale.api.SkuName.CREATOR);
        OnePrice = in.readString();
        LogisticsName = in.readString();
        StateName = in.readString();
        isTeamBuyFailed = in.readString();
        DepositOne = in.readString();
        Deposit = in.readString();
        // TimeShipped and MemberPoint are the final reads. Reading fewer values than were written
        // would leave the rest in the Parcel, where they would be taken as whatever is read from
        // it next.
        TimeShipped = in.readParcelable(Time.class.getClassLoader());
        MemberPoint = in.readDouble();
    }
}

/*
 * Holds twenty-three values for one priced item and passes them through an Android Parcel. They
 * are mostly strings, plus two nested Time values, a list of strings, a list of SkuName entries,
 * an int and a double. writeToParcel and the protected Parcel constructor walk the fields in the
 * same fixed order, each using the read call that matches its write call. The class has no public
 * constructor, and the shown code builds instances only through CREATOR.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsPrice implements Parcelable {
    public String InsertCost;

    public String SellCount;

    public String Price;

    public String PriceOriginal;

    public String IsDeposit;

    public String Deposit;

    /**
     * A plain string here, while GoodsList keeps its DepositTime as a Time, so values cannot be
     * moved between the two without conversion.
     */
    public String DepositTime;

    public String Id;

    public String BusNumber;

    public String GoodsName;

    public String IsPresell;

    public String IsPresellNotOver;

    /**
     * Written and read with writeParcelable and readParcelable; a null value is allowed and
     * round-trips as null.
     */
    public Time PresellTimeStar;

    public String Quantity;

    public String BrandId;

    public String BrandName;

    public Time PresellTimeFinish;

    /**
     * A null list round-trips as null: writeStringList writes count -1 and createStringArrayList
     * returns null for it.
     */
    public ArrayList<String> CouponsActivity;

    public String CouponsActivityImg;

    /**
     * This field has the same name as its element type, so the Parcel constructor names the type
     * by its full class name to reach SkuName.CREATOR.
     */
    public ArrayList<SkuName> SkuName;

    public int MinBuyNum;

    public String Image;

    public double MemberPoint;//会员积分

    public double getMemberPoint() {
        return MemberPoint;
    }

    public void setMemberPoint(double memberPoint) {
        MemberPoint = memberPoint;
    }

    /**
     * Reads the values in the order writeToParcel writes them, ending with MinBuyNum, Image and MemberPoint.
     * Any field added to either side must be added to the other at the same position.
     */
    protected GoodsPrice(Parcel in) {
        InsertCost = in.readString();
        SellCount = in.readString();
        Price = in.readString();
        PriceOriginal = in.readString();
        IsDeposit = in.readString();
        Deposit = in.readString();
        DepositTime = in.readString();
        Id = in.readString();
        BusNumber = in.readString();
        GoodsName = in.readString();
        IsPresell = in.readString();
        IsPresellNotOver = in.readString();
        PresellTimeStar = in.readParcelable(Time.class.getClassLoader());
        Quantity = in.readString();
        BrandId = in.readString();
        BrandName = in.readString();
        PresellTimeFinish = in.readParcelable(Time.class.getClassLoader());
        // createStringArrayList builds a new list rather than filling an existing one, so no list
        // has to exist before this read.
        CouponsActivity = in.createStringArrayList();
        CouponsActivityImg = in.readString();
        // The elements were written by writeTypedList without class names, so only SkuName.CREATOR
        // can rebuild them here.
        SkuName = in.createTypedArrayList(com.gardaria.wholesale.api.SkuName.CREATOR);
        // MinBuyNum is read as an int, matching writeInt in writeToParcel; reading it as a string
        // would shift Image and MemberPoint.
        MinBuyNum = in.readInt();
        Image = in.readString();
        MemberPoint = in.readDouble();
    }

    public static final Creator<GoodsPrice> CREATOR = new Creator<GoodsPrice>() {
        @Override
        public GoodsPrice createFromParcel(Parcel in) {
            return new GoodsPrice(in);
        }

        @Override
        public GoodsPrice[] newArray(int size) {
            return new GoodsPrice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(InsertCost);
        dest.writeString(SellCount);
        dest.writeString(Price);
        dest.writeString(PriceOriginal);
        dest.writeString(IsDeposit);
        dest.writeString(Deposit);
        dest.writeString(DepositTime);
        dest.writeString(Id);
        dest.writeString(BusNumber);
        dest.writeString(GoodsName);
        dest.writeString(IsPresell);
        dest.writeString(IsPresellNotOver);
        // Passing flags on lets the nested Time object write itself under the same flags as this
        // object.
        dest.writeParcelable(PresellTimeStar, flags);
        dest.writeString(Quantity);
        dest.writeString(BrandId);
        dest.writeString(BrandName);
        dest.writeParcelable(PresellTimeFinish, flags);
        // The list's count is written first and each string after it; the count tells the reader
        // how many strings to take.
        dest.writeStringList(CouponsActivity);
        dest.writeString(CouponsActivityImg);
        // A null entry inside the list is written as a zero marker and comes back as a null
        // element.
        dest.writeTypedList(SkuName);
        dest.writeInt(MinBuyNum);
        dest.writeString(Image);
        dest.writeDouble(MemberPoint);
    }

    public String getInsertCost() {
        return InsertCost;
    }

    public void setInsertCost(String insertCost) {
        InsertCost = insertCost;
    }

    public String getSellCount() {
        return SellCount;
    }

    public void setSellCount(String sellCount) {
        SellCount = sellCount;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPriceOriginal() {
        return PriceOriginal;
    }

    public void setPriceOriginal(String priceOriginal) {
        PriceOriginal = priceOriginal;
    }

    public String getIsDeposit() {
        return IsDeposit;
    }

    public void setIsDeposit(String isDeposit) {
        IsDeposit = isDeposit;
    }

    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String deposit) {
        Deposit = deposit;
    }

    public String getDepositTime() {
        return DepositTime;
    }

    public void setDepositTime(String depositTime) {
        DepositTime = depositTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBusNumber() {
        return BusNumber;
    }

    public void setBusNumber(String busNumber) {
        BusNumber = busNumber;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getIsPresell() {
        return IsPresell;
    }

    public void setIsPresell(String isPresell) {
        IsPresell = isPresell;
    }

    public String getIsPresellNotOver() {
        return IsPresellNotOver;
    }

    public void setIsPresellNotOver(String isPresellNotOver) {
        IsPresellNotOver = isPresellNotOver;
    }

    public Time getPresellTimeStar() {
        return PresellTimeStar;
    }

    public void setPresellTimeStar(Time presellTimeStar) {
        PresellTimeStar = presellTimeStar;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String brandId) {
        BrandId = brandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public Time getPresellTimeFinish() {
        return PresellTimeFinish;
    }

    public void setPresellTimeFinish(Time presellTimeFinish) {
        PresellTimeFinish = presellTimeFinish;
    }

    public ArrayList<String> getCouponsActivity() {
        return CouponsActivity;
    }

    public void setCouponsActivity(ArrayList<String> couponsActivity) {
        CouponsActivity = couponsActivity;
    }

    public String getCouponsActivityImg() {
        return CouponsActivityImg;
    }

    public void setCouponsActivityImg(String couponsActivityImg) {
        CouponsActivityImg = couponsActivityImg;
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

    public int getMinBuyNum() {
        return MinBuyNum;
    }

    public void setMinBuyNum(int minBuyNum) {
        MinBuyNum = minBuyNum;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }


}

/*
 * Describes one goods item in a series list. Sale, price, deposit, presell, stock and image values
 * are kept as strings, the presell start and finish as Time objects, and the SKU names as an
 * ArrayList of SkuName. Every field is public, and each getter and setter reads or replaces the
 * field reference as given, with no parsing or checks. Numeric-looking values such as Price,
 * Quantity or MinBuyNum stay text, so callers must parse them and handle null or non-numeric
 * values themselves.
 */
package com.gardaria.wholesale.api.serieslist;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.SkuName;
import com.gardaria.wholesale.api.Time;

import java.util.ArrayList;

/**
 * 系列列表数据
 */
public class List implements Parcelable {
    public String SellCount;
    public String Price;
    public String PriceOriginal;
    /**
     * IsDeposit, IsPresell and IsPresellNotOver are strings, not booleans, so any test on them
     * compares text, and a null value must be handled by the caller.
     */
    public String IsDeposit;
    public String Deposit;
    public String DepositTime;
    public String Quantity;
    public String Id;
    public String BusNumber;
    public String GoodsName;
    public String IsPresell;
    public String IsPresellNotOver;
    /**
     * Both presell times use the Time type rather than strings, unlike DepositTime, so they are
     * read through Time's own members.
     */
    public Time PresellTimeStar;
    public Time PresellTimeFinish;
    /**
     * The field has the same name as the imported SkuName type it holds, and each entry in the
     * ArrayList is one SkuName object.
     */
    public ArrayList<SkuName> SkuName;
    public String MinBuyNum;
    public String Image;
    public String CartModel;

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

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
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

    public Time getPresellTimeFinish() {
        return PresellTimeFinish;
    }

    public void setPresellTimeFinish(Time presellTimeFinish) {
        PresellTimeFinish = presellTimeFinish;
    }

    /**
     * The fully qualified element type names the same imported SkuName class, so the getter's
     * return type and the setter's parameter type match.
     */
    public ArrayList<com.gardaria.wholesale.api.SkuName> getSkuName() {
        return SkuName;
    }

    public void setSkuName(ArrayList<SkuName> skuName) {
        SkuName = skuName;
    }

    public String getMinBuyNum() {
        return MinBuyNum;
    }

    public void setMinBuyNum(String minBuyNum) {
        MinBuyNum = minBuyNum;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getCartModel() {
        return CartModel;
    }

    public void setCartModel(String cartModel) {
        CartModel = cartModel;
    }

    /**
     * Zero means the parcelled content carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}

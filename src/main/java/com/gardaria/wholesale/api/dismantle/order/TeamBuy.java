/*
 * Holds the values of one team buy: ids linking it to an order, a goods line and a price, cycle
 * and count numbers, an amount, start, finish, make and shipped times, a state name and Rem. All
 * of these are exposed as public fields and through matching getters and setters. The class
 * declares Parcelable, and describeContents returns 0.
 */
package com.gardaria.wholesale.api.dismantle.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Time;

public class TeamBuy implements Parcelable {
    public String OrderId;
    public String OrderGoodsId;
    public String GoodsPriceId;
    public String TeamBuyId;
    /**
     * There is no explicit constructor, so a new instance has 0 in every int and in Money, and
     * null in every reference field until it is set.
     */
    public int CycleNum;
    public int Num;
    /**
     * Money is a double, so amounts carry binary floating-point rounding; adding 0.1 and 0.2 gives
     * 0.30000000000000004 rather than 0.3.
     */
    public double Money;
    public int MinBuy;
    /**
     * The Time fields hold references to objects of the api Time type. Setters store the given
     * object as it is, so later changes to that object also change what this entry reports.
     */
    public Time TimeStart;
    public Time TimeFinish;
    public String Id;
    public int ShippedDay;
    public Time TimeShipped;
    public Time TimeMake;
    public int SellNumber;
    public String StateName;
    public String Rem;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getOrderGoodsId() {
        return OrderGoodsId;
    }

    public void setOrderGoodsId(String OrderGoodsId) {
        this.OrderGoodsId = OrderGoodsId;
    }

    public String getGoodsPriceId() {
        return GoodsPriceId;
    }

    public void setGoodsPriceId(String GoodsPriceId) {
        this.GoodsPriceId = GoodsPriceId;
    }

    public String getTeamBuyId() {
        return TeamBuyId;
    }

    public void setTeamBuyId(String TeamBuyId) {
        this.TeamBuyId = TeamBuyId;
    }

    public int getCycleNum() {
        return CycleNum;
    }

    public void setCycleNum(int CycleNum) {
        this.CycleNum = CycleNum;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public int getMinBuy() {
        return MinBuy;
    }

    public void setMinBuy(int MinBuy) {
        this.MinBuy = MinBuy;
    }

    public Time getTimeStart() {
        return TimeStart;
    }

    public void setTimeStart(Time TimeStart) {
        this.TimeStart = TimeStart;
    }

    public Time getTimeFinish() {
        return TimeFinish;
    }

    public void setTimeFinish(Time TimeFinish) {
        this.TimeFinish = TimeFinish;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getShippedDay() {
        return ShippedDay;
    }

    public void setShippedDay(int ShippedDay) {
        this.ShippedDay = ShippedDay;
    }

    public Time getTimeShipped() {
        return TimeShipped;
    }

    public void setTimeShipped(Time TimeShipped) {
        this.TimeShipped = TimeShipped;
    }

    public Time getTimeMake() {
        return TimeMake;
    }

    public void setTimeMake(Time TimeMake) {
        this.TimeMake = TimeMake;
    }

    public int getSellNumber() {
        return SellNumber;
    }

    public void setSellNumber(int SellNumber) {
        this.SellNumber = SellNumber;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public String getRem() {
        return Rem;
    }

    public void setRem(String Rem) {
        this.Rem = Rem;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the Parcelable framework that the object contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}

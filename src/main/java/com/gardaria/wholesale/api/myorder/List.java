/*
 * Holds one order entry (type, id, consignee, state, amount strings, address, times and two goods
 * lists) and flattens it to an Android Parcel and back. writeToParcel and the Parcel constructor
 * keep fourteen values in one fixed sequence that differs from the declaration order, and CREATOR
 * rebuilds instances through that constructor. An added field must be written and read at the same
 * position in both methods, or every later value is read from the wrong bytes.
 */
package com.gardaria.wholesale.api.myorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Address;
import com.gardaria.wholesale.api.GoodsList;
import com.gardaria.wholesale.api.Time;

import java.util.ArrayList;

/**
 * The class name matches java.util.List, so code that imports both must qualify one of them.
 */
public class List implements Parcelable {
    public String Type;
    public String Id;
    public String Consignee;
    public String State;
    /**
     * Money, Freight, Deposit and InstallMoney are kept as text, not numbers, and pass through the
     * Parcel as strings.
     */
    public String Money;
    public String Freight;
    public Address Address;
    public Time Time;
    public Time DepositTime;
    public String Deposit;
    public String InstallMoney;
    public ArrayList<GoodsList> GoodsList;
    /**
     * Returned goods use the same GoodsList element type as the ordered goods.
     */
    public ArrayList<GoodsList> GoodsReturnList;
    public String OrderNumber;


    public ArrayList<GoodsList> getGoodsReturnList() {
        return GoodsReturnList;
    }

    public void setGoodsReturnList(ArrayList<GoodsList> goodsReturnList) {
        GoodsReturnList = goodsReturnList;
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


    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFreight() {
        return Freight;
    }

    public void setFreight(String freight) {
        Freight = freight;
    }

    public com.gardaria.wholesale.api.Address getAddress() {
        return Address;
    }

    public void setAddress(com.gardaria.wholesale.api.Address address) {
        Address = address;
    }

    public Time getTime() {
        return Time;
    }

    public void setTime(Time time) {
        Time = time;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public Time getDepositTime() {
        return DepositTime;
    }

    public void setDepositTime(Time depositTime) {
        DepositTime = depositTime;
    }

    public ArrayList<GoodsList> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(ArrayList<GoodsList> goodsList) {
        this.GoodsList = goodsList;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.InstallMoney);
        dest.writeString(this.Deposit);
        dest.writeString(this.State);
        dest.writeString(this.Consignee);
        dest.writeString(this.Money);
        dest.writeString(this.Id);
        dest.writeString(this.Freight);
        // writeParcelable records the object's class name before its contents, and a null Address
        // is written as a null marker that reads back as null.
        dest.writeParcelable(this.Address, flags);
        dest.writeParcelable(this.Time, flags);
        dest.writeString(this.Type);
        // writeTypedList stores the element count and then each element; a null list comes back as
        // null rather than empty.
        dest.writeTypedList(this.GoodsReturnList);
        dest.writeParcelable(this.DepositTime, flags);
        dest.writeTypedList(this.GoodsList);
        dest.writeString(this.OrderNumber);
    }

    public List() {
    }

    /**
     * Reads in the same sequence writeToParcel wrote; for example, swapping the State and
     * Consignee reads would put each value into the other field without any error.
     */
    protected List(Parcel in) {
        this.InstallMoney = in.readString();
        this.Deposit = in.readString();
        this.State = in.readString();
        this.Consignee = in.readString();
        this.Money = in.readString();
        this.Id = in.readString();
        this.Freight = in.readString();
        // The class loader lets readParcelable find the Address class named in the stream.
        this.Address = in.readParcelable(com.gardaria.wholesale.api.Address.class.getClassLoader());
        this.Time = in.readParcelable(com.gardaria.wholesale.api.Time.class.getClassLoader());
        this.Type = in.readString();
        // The element creator must match the type written by writeTypedList, which is GoodsList
        // for both lists.
        this.GoodsReturnList = in.createTypedArrayList(com.gardaria.wholesale.api.GoodsList.CREATOR);
        this.DepositTime = in.readParcelable(Time.class.getClassLoader());
        this.GoodsList = in.createTypedArrayList(com.gardaria.wholesale.api.GoodsList.CREATOR);
        this.OrderNumber = in.readString();
    }

    public static final Creator<List> CREATOR = new Creator<List>() {
        @Override
        public List createFromParcel(Parcel source) {
            return new List(source);
        }

        @Override
        public List[] newArray(int size) {
            return new List[size];
        }
    };
}

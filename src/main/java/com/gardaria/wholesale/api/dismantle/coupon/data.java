/*
 * Describes one coupon: its id and number, whether it has been used, the use time and the valid
 * start and end times, an activity id and a list of activity strings, the MoneyCoupons and
 * MoneyStart amounts and a text content. JsonBinding holds one of these, and JsonCouponList holds
 * a list of them. The three times are Time objects parceled with writeParcelable. The parcel order
 * follows the field order exactly, so a field added to one side must be added at the same place on
 * the other.
 */
package com.gardaria.wholesale.api.dismantle.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Time;

import java.util.ArrayList;

public class data implements Parcelable {

    /**
     * Id : 99c6e3f23284
     * Number : 123456
     * IsUse : false
     * UseTime : 1753-01-01 00:00:00
     * TimeStart : 2018-02-04 00:00:00
     * TimeEnd : 2018-10-11 00:00:00
     * CouponsActivitiesId :
     * MoneyCoupons : 0.0000
     * MoneyStart : 0.0000
     * Content :
     */

    public String Id;
    public String Number;
    /**
     * Parceled as one byte, 1 for true and 0 for false, and read back as true for any nonzero
     * byte.
     */
    public boolean IsUse;
    /**
     * Each Time field may be null; writeParcelable stores the null and readParcelable returns it.
     */
    public Time UseTime;
    public Time TimeStart;
    public Time TimeEnd;
    public String CouponsActivitiesId;
    /**
     * Written with writeStringList and read with createStringArrayList, so a null list stays null
     * and an empty list stays empty.
     */
    public ArrayList<String> CouponsActivity;
    /**
     * Both amounts are doubles, parceled with writeDouble, so their full value carries between
     * processes.
     */
    public double MoneyCoupons;
    public double MoneyStart;
    public String Content;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public boolean isUse() {
        return IsUse;
    }

    public void setUse(boolean use) {
        IsUse = use;
    }

    public Time getUseTime() {
        return UseTime;
    }

    public void setUseTime(Time useTime) {
        UseTime = useTime;
    }

    public Time getTimeStart() {
        return TimeStart;
    }

    public void setTimeStart(Time timeStart) {
        TimeStart = timeStart;
    }

    public Time getTimeEnd() {
        return TimeEnd;
    }

    public void setTimeEnd(Time timeEnd) {
        TimeEnd = timeEnd;
    }

    public String getCouponsActivitiesId() {
        return CouponsActivitiesId;
    }

    public void setCouponsActivitiesId(String couponsActivitiesId) {
        CouponsActivitiesId = couponsActivitiesId;
    }

    public ArrayList<String> getCouponsActivity() {
        return CouponsActivity;
    }

    public void setCouponsActivity(ArrayList<String> couponsActivity) {
        CouponsActivity = couponsActivity;
    }

    public double getMoneyCoupons() {
        return MoneyCoupons;
    }

    public void setMoneyCoupons(double moneyCoupons) {
        MoneyCoupons = moneyCoupons;
    }

    public double getMoneyStart() {
        return MoneyStart;
    }

    public void setMoneyStart(double moneyStart) {
        MoneyStart = moneyStart;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Number);
        dest.writeByte(IsUse ? (byte) 1 : (byte) 0);
        dest.writeParcelable(UseTime, flags);
        dest.writeParcelable(TimeStart, flags);
        dest.writeParcelable(TimeEnd, flags);
        dest.writeString(CouponsActivitiesId);
        dest.writeStringList(CouponsActivity);
        dest.writeDouble(MoneyCoupons);
        dest.writeDouble(MoneyStart);
        dest.writeString(Content);
    }

    /**
     * Empty constructor for building a coupon through its setters.
     */
    public data() {
    }

    /**
     * Reads the fields back in the order writeToParcel writes them.
     */
    protected data(Parcel in) {
        Id = in.readString();
        Number = in.readString();
        IsUse = in.readByte() != 0;
        // The Time class loader lets each nested time be rebuilt; the three reads must stay in
        // UseTime, TimeStart, TimeEnd order.
        UseTime = in.readParcelable(Time.class.getClassLoader());
        TimeStart = in.readParcelable(Time.class.getClassLoader());
        TimeEnd = in.readParcelable(Time.class.getClassLoader());
        CouponsActivitiesId = in.readString();
        CouponsActivity = in.createStringArrayList();
        MoneyCoupons = in.readDouble();
        MoneyStart = in.readDouble();
        Content = in.readString();
    }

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

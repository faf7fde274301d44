/*
 * Parcelable holder for one tier of a team-buy offer: Max, Price and CommisionMoney, all kept as
 * strings exactly as set, with no parsing or range checks.
 */
package com.gardaria.wholesale.api.teambuy;

import android.os.Parcel;
import android.os.Parcelable;

public class Level implements Parcelable{
    public String Max;
    public String Price;
    public String CommisionMoney;

    /**
     * Reads Max, Price and CommisionMoney in the same order writeToParcel writes them; changing
     * either order alone would silently put values into the wrong fields.
     */
    protected Level(Parcel in) {
        Max = in.readString();
        Price = in.readString();
        CommisionMoney = in.readString();
    }

    /**
     * The platform finds this static field by the name CREATOR when a Level list is rebuilt
     * through createTypedArrayList.
     */
    public static final Creator<Level> CREATOR = new Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel in) {
            return new Level(in);
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };

    public String getMax() {
        return Max;
    }

    public void setMax(String max) {
        Max = max;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getCommisionMoney() {
        return CommisionMoney;
    }

    public void setCommisionMoney(String commisionMoney) {
        CommisionMoney = commisionMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Max);
        dest.writeString(Price);
        dest.writeString(CommisionMoney);
    }
}

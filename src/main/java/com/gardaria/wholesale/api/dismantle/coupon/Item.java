/*
 * Holds one counted entry: a Value label, a Name and an int Count. JsonCountTitle keeps a list of
 * these and rebuilds each one through CREATOR. The parcel order is Value, Name, Count on both the
 * write and the read side.
 */
package com.gardaria.wholesale.api.dismantle.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class Item implements Parcelable {

    /**
     * Value : 已领取
     * Name : 优惠券
     * Count : 0
     */

    public String Value;
    public String Name;
    /**
     * A primitive int, so it always holds a number and parcels as 0 when never set.
     */
    public int Count;

    protected Item(Parcel in) {
        Value = in.readString();
        Name = in.readString();
        Count = in.readInt();
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Value);
        dest.writeString(Name);
        dest.writeInt(Count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}

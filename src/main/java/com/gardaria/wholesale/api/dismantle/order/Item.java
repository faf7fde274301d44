/*
 * Parcelable pair of goods id and freight money. writeToParcel and the Parcel constructor move the
 * two values in the same order: the string first, then the double.
 */
package com.gardaria.wholesale.api.dismantle.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Freight of one goods: its id and the freight money.
 */
public class Item implements Parcelable {
    public String GoodsId;
    public double Money;

    public String getGoodsId() {
        return GoodsId;
    }

    public double getMoney() {
        return Money;
    }

    /**
     * Reads GoodsId, then Money. A different order from writeToParcel would misread both values,
     * so the two methods must change together.
     */
    protected Item(Parcel in) {
        GoodsId = in.readString();
        Money = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GoodsId);
        dest.writeDouble(Money);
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

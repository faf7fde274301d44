/*
 * Parcelable wrapper for the per-goods freight list. It writes List with writeTypedList and reads
 * it back with Item.CREATOR, so each Item round-trips with its id and money.
 */
package com.gardaria.wholesale.api.dismantle.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Payload of JsonFreight: the freight of each goods of the order.
 */
public class data implements Parcelable {
    public ArrayList<Item> List;

    public ArrayList<Item> getList() {
        return List;
    }

    protected data(Parcel in) {
        // A null list written with writeTypedList reads back as null, not as an empty list.
        List = in.createTypedArrayList(Item.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(List);
    }

    @Override
    public int describeContents() {
        return 0;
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

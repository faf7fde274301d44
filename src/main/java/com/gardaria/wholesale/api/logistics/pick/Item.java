/*
 * Holds one pick-up point's id and address and carries it between components as a Parcelable.
 * writeToParcel writes the two strings, and the Parcel constructor reads them back in the same
 * order. CREATOR is what Android calls to rebuild single items and arrays from a parcel.
 */
package com.gardaria.wholesale.api.logistics.pick;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One pick-up point: id and address.
 */
public class Item implements Parcelable {
    /**
     * Public and also exposed by getters. Both strings are null until set, and a null comes back
     * as null after the parcel round trip.
     */
    public String Id;
    public String Address;

    public String getId() {
        return Id;
    }

    public String getAddress() {
        return Address;
    }

    public Item() {
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Address);
    }

    protected Item(Parcel in) {
        this.Id = in.readString();
        this.Address = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}

/*
 * Holds a single Name and Value pair for the More part of the navigation data and parcels it as
 * two strings. The Parcel constructor reads Name and then Value, matching the order in which
 * writeToParcel writes them.
 */
package com.gardaria.wholesale.api.sortList;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 系列、空间等nav数据内容
 */
public class More implements Parcelable{
    public String Name;
    public String Value;

    protected More(Parcel in) {
        Name = in.readString();
        Value = in.readString();
    }

    /**
     * data rebuilds its More field through readParcelable, which finds this CREATOR from the class
     * name written into the Parcel.
     */
    public static final Creator<More> CREATOR = new Creator<More>() {
        @Override
        public More createFromParcel(Parcel in) {
            return new More(in);
        }

        @Override
        public More[] newArray(int size) {
            return new More[size];
        }
    };

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries one name and value string pair through Android Parcels, writing Name then Value and
 * reading them back in that order.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

public class PropValue implements Parcelable {
    public String Name;
    public String Value;

    /**
     * This is the only constructor and it is protected, so code in other packages gets instances
     * through CREATOR or a subclass.
     */
    protected PropValue(Parcel in) {
        this.Name = in.readString();
        this.Value = in.readString();
    }

    public static final Creator<PropValue> CREATOR = new Creator<PropValue>() {
        @Override
        public PropValue createFromParcel(Parcel in) {
            return new PropValue(in);
        }

        @Override
        public PropValue[] newArray(int size) {
            return new PropValue[size];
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeString(this.Value);
    }
}

/*
 * Carries a Name and an Id string through an Android Parcel. The protected constructor is reached
 * through CREATOR and reads the two values back in the order writeToParcel writes them.
 */
package com.gardaria.wholesale.api.brand;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandList implements Parcelable {
    public String Name;
    public String Id;

    /**
     * Reads Name then Id, so this order must match writeToParcel or the two values come back
     * swapped without any error.
     */
    protected BrandList(Parcel in) {
        Name = in.readString();
        Id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Id);
    }

    public static final Creator<BrandList> CREATOR = new Creator<BrandList>() {
        @Override
        public BrandList createFromParcel(Parcel in) {
            return new BrandList(in);
        }

        @Override
        public BrandList[] newArray(int size) {
            return new BrandList[size];
        }
    };

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Pairs a Manufactor with a Deng for transport in an Android Parcel. writeToParcel writes each
 * with writeParcelable, and the protected constructor reads them back in the same order through
 * each class's loader and CREATOR.
 */
package com.gardaria.wholesale.api.brand;

import android.os.Parcel;
import android.os.Parcelable;

public class data implements Parcelable {
    public Manufactor Manufactor;
    public Deng Deng;

    public Manufactor getManufactor() {
        return Manufactor;
    }

    public void setManufactor(Manufactor manufactor) {
        Manufactor = manufactor;
    }

    public Deng getDeng() {
        return Deng;
    }

    public void setDeng(Deng deng) {
        Deng = deng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.Manufactor, flags);
        dest.writeParcelable(this.Deng, flags);
    }

    protected data(Parcel in) {
        // Either value may come back null when null was written, since readParcelable keeps the
        // null marker that writeParcelable wrote.
        this.Manufactor = in.readParcelable(Manufactor.class.getClassLoader());
        this.Deng = in.readParcelable(Deng.class.getClassLoader());
    }

    public static final Creator<data> CREATOR = new Creator<data>() {
        @Override
        public data createFromParcel(Parcel source) {
            return new data(source);
        }

        @Override
        public data[] newArray(int size) {
            return new data[size];
        }
    };
}

/*
 * Wraps a single string, gppersellday, as a Parcelable: writeToParcel writes it, and the Parcel
 * constructor used by CREATOR reads it back, keeping null as null.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class PresellData implements Parcelable {
    String gppersellday;//Pay early Order payment validity days

    public String getGppersellday() {
        return gppersellday;
    }

    public void setGppersellday(String gppersellday) {
        this.gppersellday = gppersellday;
    }

    public PresellData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value in the parcel, so the reader and writer can fall out of step only
        // if a field is added to one side alone.
        dest.writeString(this.gppersellday);
    }

    protected PresellData(Parcel in) {
        this.gppersellday = in.readString();
    }

    public static final Parcelable.Creator<PresellData> CREATOR = new Parcelable.Creator<PresellData>() {
        @Override
        public PresellData createFromParcel(Parcel source) {
            return new PresellData(source);
        }

        @Override
        public PresellData[] newArray(int size) {
            return new PresellData[size];
        }
    };
}

/*
 * Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads nothing.
 * A parcelled list therefore keeps only how many entries there were, and the receiver gets that
 * many empty objects. The two sides stay in step only while both stay empty, so any field added
 * must be written and read in the same order.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One service entry of a goods detail (data.serveList_2), passed on as the SERVE_LIST extra.
 * Nothing reads an entry's fields yet, so it declares none; it only has to round-trip through
 * writeTypedList / createTypedArrayList.
 */
public class serveList implements Parcelable {

    protected serveList(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<serveList> CREATOR = new Creator<serveList>() {
        @Override
        public serveList createFromParcel(Parcel in) {
            return new serveList(in);
        }

        @Override
        public serveList[] newArray(int size) {
            return new serveList[size];
        }
    };
}

/*
 * Parcelable date value that keeps Birthday's fields and parceling and adds a CREATOR typed to
 * Time, so a Time written to a Parcel reads back as a Time.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;

import com.gardaria.wholesale.api.user.Birthday;

/**
 * Date value of the legacy api beans (order, deposit, presale and team-buy times). It has the
 * same isTime / text / jar / value shape as Birthday, so it reuses it and only adds its own
 * CREATOR, which readParcelable looks up on this class.
 */
public class Time extends Birthday {

    /**
     * Reads through Birthday's Parcel constructor, so the field order is whatever Birthday writes.
     */
    protected Time(Parcel in) {
        super(in);
    }

    public static final Creator<Time> CREATOR = new Creator<Time>() {
        @Override
        public Time createFromParcel(Parcel in) {
            return new Time(in);
        }

        @Override
        public Time[] newArray(int size) {
            return new Time[size];
        }
    };
}

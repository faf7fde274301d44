/*
 * Pairs a Time value with a Context string for one entry of JsonLogistics's list. writeToParcel
 * puts the Time first through writeParcelable, which stores its class name, and writes the string
 * after it. The constructor reads them in that same order, passing Time's class loader so the
 * nested object can be found and rebuilt.
 */
package com.gardaria.wholesale.api.logistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Time;

public class data implements Parcelable {

    public Time Time;
    public String Context;

    protected data(Parcel in) {
        Time = in.readParcelable(com.gardaria.wholesale.api.Time.class.getClassLoader());
        Context = in.readString();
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

    public Time getTime() {
        return Time;
    }

    public void setTime(Time Time) {
        this.Time = Time;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String Context) {
        this.Context = Context;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Time, flags);
        dest.writeString(Context);
    }
}

/*
 * Carries a push notification between screens as a Parcelable. writeToParcel writes the two
 * strings, then the map as a count followed by key/value strings. The Parcel constructor reads the
 * same sequence back, so the two must change together. The count also keeps a null map apart from
 * an empty one.
 */
package com.gardaria.wholesale.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: title and summary are shown, extraMap carries its routing values
 * ("pushmsgid" marks it read, "dengvalue" is the link to open). It travels in the DATA extra to
 * the home and login pages.
 */
public class PushMsg implements Parcelable {
    public String title;
    public String summary;
    public Map<String, String> extraMap;

    public PushMsg() {
    }

    /**
     * Writes title, summary, then the map as a count followed by key / value pairs; a null map is
     * written as -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(summary);
        if (extraMap == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(extraMap.size());
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    protected PushMsg(Parcel in) {
        title = in.readString();
        summary = in.readString();
        // -1 leaves extraMap null, while 0 gives an empty map, so both states survive. Example: a
        // two-entry map is read as count 2, then four strings.
        int size = in.readInt();
        if (size >= 0) {
            extraMap = new HashMap<>();
            for (int i = 0; i < size; i++) {
                // Java evaluates arguments left to right, so the first read is the key and the
                // second the value.
                extraMap.put(in.readString(), in.readString());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushMsg> CREATOR = new Creator<PushMsg>() {
        @Override
        public PushMsg createFromParcel(Parcel in) {
            return new PushMsg(in);
        }

        @Override
        public PushMsg[] newArray(int size) {
            return new PushMsg[size];
        }
    };
}

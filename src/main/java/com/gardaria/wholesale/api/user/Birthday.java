/*
 * Parcelable holder for four strings grouped under a birthday: isTime, text, jar and value. The
 * fields are public and are also exposed through getters and setters, none of which validate or
 * convert anything; isTime is a string, not a boolean.
 */
package com.gardaria.wholesale.api.user;

import android.os.Parcel;
import android.os.Parcelable;

public class Birthday implements Parcelable{
    public String isTime;
    public String text;
    public String jar;
    public String value;

    /**
     * Reads the four strings in the same order writeToParcel writes them, and any string written
     * as null is read back as null.
     */
    protected Birthday(Parcel in) {
        isTime = in.readString();
        text = in.readString();
        jar = in.readString();
        value = in.readString();
    }

    /**
     * The platform finds this static field by the name CREATOR when a Birthday is read with
     * readParcelable.
     */
    public static final Creator<Birthday> CREATOR = new Creator<Birthday>() {
        @Override
        public Birthday createFromParcel(Parcel in) {
            return new Birthday(in);
        }

        @Override
        public Birthday[] newArray(int size) {
            return new Birthday[size];
        }
    };

    public String getIsTime() {
        return isTime;
    }

    public void setIsTime(String isTime) {
        this.isTime = isTime;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJar() {
        return jar;
    }

    public void setJar(String jar) {
        this.jar = jar;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isTime);
        dest.writeString(text);
        dest.writeString(jar);
        dest.writeString(value);
    }
}

/*
 * Wraps an int msgcode, a nested data object and a domsg string so they can travel together in an
 * Android Parcel. The nested data is written with writeParcelable and read back through data's
 * class loader, so data's own CREATOR rebuilds it between the two plain values.
 */
package com.gardaria.wholesale.api.brand;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonBrand implements Parcelable {
    public int msgcode;
    public data data;
    public String domsg;

    protected JsonBrand(Parcel in) {
        msgcode = in.readInt();
        // readParcelable returns null when writeParcelable was given null, so data may be null
        // after a round trip and callers of getData must allow for it.
        data = in.readParcelable(com.gardaria.wholesale.api.brand.data.class.getClassLoader());
        domsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgcode);
        dest.writeParcelable(data, flags);
        dest.writeString(domsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JsonBrand> CREATOR = new Creator<JsonBrand>() {
        @Override
        public JsonBrand createFromParcel(Parcel in) {
            return new JsonBrand(in);
        }

        @Override
        public JsonBrand[] newArray(int size) {
            return new JsonBrand[size];
        }
    };

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }
}

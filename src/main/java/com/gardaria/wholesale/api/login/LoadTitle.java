/*
 * Wraps a response code, a message and one nested data object holding two Img values, and parcels
 * all three. The nested object is written with writeParcelable, which records its class name.
 * Reading it back therefore needs a class loader that can find that class.
 */
package com.gardaria.wholesale.api.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoadTitle implements Parcelable {

    public int msgcode;
    public String domsg;
    public data data;

    protected LoadTitle(Parcel in) {
        msgcode = in.readInt();
        domsg = in.readString();
        // Returns null here if writeToParcel was given a null data, because writeParcelable writes
        // a null marker in that case.
        data = in.readParcelable(com.gardaria.wholesale.api.login.data.class.getClassLoader());
    }

    public static final Creator<LoadTitle> CREATOR = new Creator<LoadTitle>() {
        @Override
        public LoadTitle createFromParcel(Parcel in) {
            return new LoadTitle(in);
        }

        @Override
        public LoadTitle[] newArray(int size) {
            return new LoadTitle[size];
        }
    };

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgcode);
        dest.writeString(domsg);
        dest.writeParcelable(data, flags);
    }
}

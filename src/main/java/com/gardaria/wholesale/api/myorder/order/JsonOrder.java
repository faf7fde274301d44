/*
 * Wraps a single-order response made of an int code, a message and one data object with the order
 * details. writeToParcel and the Parcel constructor both use the sequence msgcode, domsg, data,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.gardaria.wholesale.api.myorder.order;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonOrder implements Parcelable {
    public int msgcode;
    public String domsg;
    public data data;

    protected JsonOrder(Parcel in) {
        msgcode = in.readInt();
        domsg = in.readString();
        // A null data is written as a null marker and read back as null; otherwise the stored
        // class name is resolved with this class loader.
        data = in.readParcelable(com.gardaria.wholesale.api.myorder.order.data.class.getClassLoader());
    }

    public static final Creator<JsonOrder> CREATOR = new Creator<JsonOrder>() {
        @Override
        public JsonOrder createFromParcel(Parcel in) {
            return new JsonOrder(in);
        }

        @Override
        public JsonOrder[] newArray(int size) {
            return new JsonOrder[size];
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
        dest.writeInt(this.msgcode);
        dest.writeString(this.domsg);
        dest.writeParcelable(this.data, flags);
    }
}

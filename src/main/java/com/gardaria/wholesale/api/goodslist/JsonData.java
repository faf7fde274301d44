/*
 * Wraps a goods-list reply that carries a single data object from the api package, alongside the
 * msgcode and domsg fields, and moves it across a Parcel. The write order is code, message, then
 * data, and the constructor reads in that same order.
 */
package com.gardaria.wholesale.api.goodslist;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonData implements Parcelable {
    public int msgcode;
    public String domsg;
    /**
     * The full package name is needed because this is com.gardaria.wholesale.api.data, not
     * goodscart.data.
     */
    public com.gardaria.wholesale.api.data data;

    protected JsonData(Parcel in) {
        msgcode = in.readInt();
        domsg = in.readString();
        // The class loader of the api data class lets readParcelable resolve the nested object's
        // creator. A data field written as null reads back as null.
        data = in.readParcelable(com.gardaria.wholesale.api.data.class.getClassLoader());
    }

    public static final Creator<JsonData> CREATOR = new Creator<JsonData>() {
        @Override
        public JsonData createFromParcel(Parcel in) {
            return new JsonData(in);
        }

        @Override
        public JsonData[] newArray(int size) {
            return new JsonData[size];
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

    public com.gardaria.wholesale.api.data getData() {
        return data;
    }

    public void setData(com.gardaria.wholesale.api.data data) {
        this.data = data;
    }

    /**
     * Must keep the order the constructor reads in: int, then string, then parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgcode);
        dest.writeString(domsg);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

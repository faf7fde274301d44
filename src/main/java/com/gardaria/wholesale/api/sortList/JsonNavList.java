/*
 * Wraps the navigation-list response: the msgcode and domsg values plus a data object that holds
 * the sort, style and space lists and the More entry. It round-trips through a Parcel.
 * writeToParcel writes msgcode, then domsg, then data, and the Parcel constructor reads them back
 * in exactly that order, so any new or moved field must change in both places.
 */
package com.gardaria.wholesale.api.sortList;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonNavList implements Parcelable {
    public int msgcode;
    public String domsg;
    public data data;

    /**
     * This Parcel-reading constructor is the only one, so outside this package and its subclasses,
     * instances come through CREATOR.
     */
    protected JsonNavList(Parcel in) {
        msgcode = in.readInt();
        domsg = in.readString();
        // readParcelable needs the data class's loader to find its CREATOR, and a data value
        // written as null by writeParcelable comes back as null.
        data = in.readParcelable(com.gardaria.wholesale.api.sortList.data.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgcode);
        dest.writeString(domsg);
        dest.writeParcelable(data, flags);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild JsonNavList objects and
     * arrays from a Parcel.
     */
    public static final Creator<JsonNavList> CREATOR = new Creator<JsonNavList>() {
        @Override
        public JsonNavList createFromParcel(Parcel in) {
            return new JsonNavList(in);
        }

        @Override
        public JsonNavList[] newArray(int size) {
            return new JsonNavList[size];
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
}

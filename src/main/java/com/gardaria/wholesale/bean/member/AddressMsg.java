/*
 * Response wrapper holding msgcode, domsg, maxlen and a list of AddressData, made Parcelable so
 * the whole result, list included, can pass through a Parcel. writeToParcel writes the two ints
 * and the string before the list in a fixed order, and the Parcel constructor reads them back in
 * that order, rebuilding each list element with AddressData.CREATOR.
 */
package com.gardaria.wholesale.bean.member;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddressMsg implements Parcelable {
    private int msgcode;
    private String domsg;
    private int maxlen;
    private ArrayList<AddressData> data;

    public ArrayList<AddressData> getData() {
        return data;
    }

    public void setData(ArrayList<AddressData> data) {
        this.data = data;
    }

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

    public int getMaxlen() {
        return maxlen;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }

    public AddressMsg() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.msgcode);
        dest.writeString(this.domsg);
        dest.writeInt(this.maxlen);
        // Writes the list as a length followed by each element; a null list is written as a marker
        // and reads back as null, not as an empty list.
        dest.writeTypedList(this.data);
    }

    protected AddressMsg(Parcel in) {
        this.msgcode = in.readInt();
        this.domsg = in.readString();
        this.maxlen = in.readInt();
        this.data = in.createTypedArrayList(AddressData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddressMsg> CREATOR = new Parcelable.Creator<AddressMsg>() {
        @Override
        public AddressMsg createFromParcel(Parcel source) {
            return new AddressMsg(source);
        }

        @Override
        public AddressMsg[] newArray(int size) {
            return new AddressMsg[size];
        }
    };
}

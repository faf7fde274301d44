/*
 * Wraps an order-list response holding a String code, a message and an ArrayList of order entries,
 * parcelled as the list first, then msgcode, then domsg. The Parcel constructor reads in that same
 * sequence, and CREATOR rebuilds instances through it.
 */
package com.gardaria.wholesale.api.myorder.listmess;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.myorder.List;

import java.util.ArrayList;

public class JsonOrderValue implements Parcelable {

    /**
     * Unlike the int code in the other response wrappers, msgcode here is a String and travels
     * through writeString and readString.
     */
    public String msgcode;
    public String domsg;

    /**
     * Element type is the order class com.gardaria.wholesale.api.myorder.List, not
     * java.util.List.
     */
    public ArrayList<List> List;

    protected JsonOrderValue(Parcel in) {
        // The list is read first because writeToParcel writes it first, and each element is
        // rebuilt by the order class's CREATOR.
        List = in.createTypedArrayList(com.gardaria.wholesale.api.myorder.List.CREATOR);
        msgcode = in.readString();
        domsg = in.readString();
    }

    public static final Creator<JsonOrderValue> CREATOR = new Creator<JsonOrderValue>() {
        @Override
        public JsonOrderValue createFromParcel(Parcel in) {
            return new JsonOrderValue(in);
        }

        @Override
        public JsonOrderValue[] newArray(int size) {
            return new JsonOrderValue[size];
        }
    };

    public ArrayList<List> getList() {
        return List;
    }

    public void setList(ArrayList<List> List) {
        this.List = List;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(List);
        dest.writeString(msgcode);
        dest.writeString(domsg);
    }
}

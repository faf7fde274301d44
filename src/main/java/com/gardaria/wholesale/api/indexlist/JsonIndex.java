/*
 * Carries a response made of a numeric code, a message string and a list of List entries, and lets
 * it travel between Android components as a Parcelable. The CREATOR rebuilds an instance through
 * the protected constructor, which must read the three values in the same order writeToParcel
 * writes them: list, then msgcode, then domsg.
 */
package com.gardaria.wholesale.api.indexlist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JsonIndex implements Parcelable{

    public int msgcode;
    public String domsg;
    public ArrayList<List> list;

    protected JsonIndex(Parcel in) {
        list = in.createTypedArrayList(List.CREATOR);
        msgcode = in.readInt();
        domsg = in.readString();
    }

    public static final Creator<JsonIndex> CREATOR = new Creator<JsonIndex>() {
        @Override
        public JsonIndex createFromParcel(Parcel in) {
            return new JsonIndex(in);
        }

        @Override
        public JsonIndex[] newArray(int size) {
            return new JsonIndex[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, which createTypedArrayList in the constructor
        // turns back into null.
        dest.writeTypedList(list);
        dest.writeInt(msgcode);
        dest.writeString(domsg);
    }

    public ArrayList<List> getList() {
        return list;
    }

    public void setList(ArrayList<List> list) {
        this.list = list;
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

    @Override
    public int describeContents() {
        return 0;
    }


}

/*
 * Carries an order list between Android components as a Parcelable: a list of myorder List
 * entries, a Page object, and two strings, msgcode and domsg. writeToParcel flattens the four
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Any field that is added or reordered must be changed in both places. Unlike the
 * other holders here, it also has a public no-argument constructor, so it can be built empty and
 * filled through the setters.
 */
package com.gardaria.wholesale.api.myorder.orderlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;
import com.gardaria.wholesale.api.myorder.List;

import java.util.ArrayList;

public class JsonOrderList implements Parcelable {
    /**
     * The type is the imported myorder List, not java.util.List. writeTypedList stores a null list
     * as length -1, and createTypedArrayList then returns null, so null survives the round trip.
     */
    public ArrayList<List> List;
    public Page Page;
    public String msgcode;
    public String domsg;

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

    public ArrayList<com.gardaria.wholesale.api.myorder.List> getList() {
        return List;
    }

    public void setList(ArrayList<com.gardaria.wholesale.api.myorder.List> list) {
        this.List = list;
    }

    public com.gardaria.wholesale.api.Page getPage() {
        return Page;
    }

    public void setPage(com.gardaria.wholesale.api.Page page) {
        Page = page;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public static final Creator<JsonOrderList> CREATOR = new Creator<JsonOrderList>() {
        @Override
        public JsonOrderList createFromParcel(Parcel in) {
            return new JsonOrderList(in);
        }

        @Override
        public JsonOrderList[] newArray(int size) {
            return new JsonOrderList[size];
        }
    };

    public JsonOrderList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.List);
        dest.writeParcelable(this.Page, flags);
        dest.writeString(this.msgcode);
        dest.writeString(this.domsg);
    }

    protected JsonOrderList(Parcel in) {
        this.List = in.createTypedArrayList(com.gardaria.wholesale.api.myorder.List.CREATOR);
        this.Page = in.readParcelable(com.gardaria.wholesale.api.Page.class.getClassLoader());
        this.msgcode = in.readString();
        this.domsg = in.readString();
    }
}

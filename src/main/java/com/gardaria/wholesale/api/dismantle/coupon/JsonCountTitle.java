/*
 * Wraps a reply that lists counted title entries, each an Item with a label, a name and a count,
 * together with a status code and a message. Unlike the other reply wrappers, it parcels the list
 * first, then msgcode, then domsg. The Parcel constructor reads the values in that same order.
 */
package com.gardaria.wholesale.api.dismantle.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JsonCountTitle implements Parcelable {

    /**
     * List : [{"Value":"已领取","Name":"优惠券","Count":0},{"Value":"未使用","Name":"优惠券","Count":0}]
     * msgcode : 1
     * domsg : 查询成功
     */

    public ArrayList<Item> List;
    public int msgcode;
    public String domsg;

    protected JsonCountTitle(Parcel in) {
        List = in.createTypedArrayList(Item.CREATOR);
        msgcode = in.readInt();
        domsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(List);
        dest.writeInt(msgcode);
        dest.writeString(domsg);
    }

    public ArrayList<Item> getList() {
        return List;
    }

    public void setList(ArrayList<Item> list) {
        this.List = list;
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

    public static final Creator<JsonCountTitle> CREATOR = new Creator<JsonCountTitle>() {
        @Override
        public JsonCountTitle createFromParcel(Parcel in) {
            return new JsonCountTitle(in);
        }

        @Override
        public JsonCountTitle[] newArray(int size) {
            return new JsonCountTitle[size];
        }
    };
}

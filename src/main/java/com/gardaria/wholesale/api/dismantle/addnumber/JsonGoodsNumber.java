/*
 * Wraps the reply to a goods number request: a status code, a message and an addnumber data item
 * with an id, a number and a goods id. It is parceled as int, then string, then the nested item
 * via writeParcelable. The Parcel constructor reads the values back in that same order.
 */
package com.gardaria.wholesale.api.dismantle.addnumber;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonGoodsNumber implements Parcelable {
    public int msgcode;
    public String domsg;
    public data data;

    protected JsonGoodsNumber(Parcel in) {
        msgcode = in.readInt();
        domsg = in.readString();
        // The fully qualified name makes the class loader come from the data class, not from the
        // field that is also named data.
        data = (data) in.readParcelable(com.gardaria.wholesale.api.dismantle.addnumber.data.class.getClassLoader());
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

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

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

    public static final Creator<JsonGoodsNumber> CREATOR = new Creator<JsonGoodsNumber>() {
        @Override
        public JsonGoodsNumber createFromParcel(Parcel in) {
            return new JsonGoodsNumber(in);
        }

        @Override
        public JsonGoodsNumber[] newArray(int size) {
            return new JsonGoodsNumber[size];
        }
    };
}

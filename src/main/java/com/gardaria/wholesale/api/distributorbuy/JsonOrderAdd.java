/*
 * Wraps this package's response: the nested data payload, an integer code and a message, parcelled
 * in the order data, msgcode, domsg. It writes the payload first, unlike the order wrappers, so
 * its parcels cannot be exchanged with theirs even though the fields match.
 */
package com.gardaria.wholesale.api.distributorbuy;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonOrderAdd implements Parcelable {
    public data data;
    public int msgcode;
    public String domsg;

    protected JsonOrderAdd(Parcel in) {
        // The distributorbuy data class loader rebuilds the payload; a null payload written
        // earlier reads back as null.
        this.data = in.readParcelable(com.gardaria.wholesale.api.distributorbuy.data.class.getClassLoader());
        this.msgcode = in.readInt();
        this.domsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above: data, then msgcode, then
        // domsg.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.msgcode);
        dest.writeString(this.domsg);
    }

    public static final Creator<JsonOrderAdd> CREATOR = new Creator<JsonOrderAdd>() {
        @Override
        public JsonOrderAdd createFromParcel(Parcel in) {
            return new JsonOrderAdd(in);
        }

        @Override
        public JsonOrderAdd[] newArray(int size) {
            return new JsonOrderAdd[size];
        }
    };

    public data getData() {
        return data;
    }

    public void setData(com.gardaria.wholesale.api.distributorbuy.data data) {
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

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries a response made of an integer code, a message string and a nested data object, and lets
 * Android pass it between components as a Parcelable. CREATOR calls the Parcel constructor, which
 * reads the three values back in the same order writeToParcel writes them: msgcode, domsg, then
 * data.
 */
package com.gardaria.wholesale.api.dismantle.order;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonFreight implements Parcelable {
    public String domsg;
    public int msgcode;
    public data data;

    /**
     * Reads must match writeToParcel one for one; swapping two reads would put the wrong bytes
     * into each field.
     */
    protected JsonFreight(Parcel in) {
        msgcode = in.readInt();
        domsg = in.readString();
        // The class loader of this package's data type lets the parcel rebuild that nested object;
        // a null written by writeToParcel reads back as null.
        data = in.readParcelable(com.gardaria.wholesale.api.dismantle.order.data.class.getClassLoader());
    }

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public com.gardaria.wholesale.api.dismantle.order.data getData() {
        return data;
    }

    public void setData(com.gardaria.wholesale.api.dismantle.order.data data) {
        this.data = data;
    }

    public static final Creator<JsonFreight> CREATOR = new Creator<JsonFreight>() {
        @Override
        public JsonFreight createFromParcel(Parcel in) {
            return new JsonFreight(in);
        }

        @Override
        public JsonFreight[] newArray(int size) {
            return new JsonFreight[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgcode);
        dest.writeString(domsg);
        dest.writeParcelable(data, flags);
    }
}

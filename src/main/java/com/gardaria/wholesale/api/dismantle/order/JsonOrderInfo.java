/*
 * Has the same code, message and payload shape as the freight response, but the payload is an
 * OrderData. A public no-argument constructor allows building one directly and filling it through
 * the setters or public fields.
 */
package com.gardaria.wholesale.api.dismantle.order;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonOrderInfo implements Parcelable {
    public int msgcode;
    public String domsg;
    public OrderData data;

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

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is msgcode, domsg, data, and the Parcel constructor below reads in the
        // same sequence.
        dest.writeInt(this.msgcode);
        dest.writeString(this.domsg);
        dest.writeParcelable(this.data, flags);
    }

    public JsonOrderInfo() {
    }

    protected JsonOrderInfo(Parcel in) {
        this.msgcode = in.readInt();
        this.domsg = in.readString();
        // OrderData's class loader is needed to rebuild the nested Parcelable; if data was null
        // when written, it reads back as null.
        this.data = in.readParcelable(OrderData.class.getClassLoader());
    }

    public static final Parcelable.Creator<JsonOrderInfo> CREATOR = new Parcelable.Creator<JsonOrderInfo>() {
        @Override
        public JsonOrderInfo createFromParcel(Parcel source) {
            return new JsonOrderInfo(source);
        }

        @Override
        public JsonOrderInfo[] newArray(int size) {
            return new JsonOrderInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

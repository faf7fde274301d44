/*
 * Parcelable wrapper around a single notice record: a msgcode string plus one data object. The
 * data object is written as a nested Parcelable after msgcode, and the constructor reads msgcode
 * first and data second, matching that order.
 */
package com.gardaria.wholesale.api.notice;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonNoticeContent implements Parcelable {

    public String msgcode;
    /**
     * Null is allowed here: writeParcelable stores a null marker and readParcelable returns null
     * for it.
     */
    public data data;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public com.gardaria.wholesale.api.notice.data getData() {
        return data;
    }

    public void setData(com.gardaria.wholesale.api.notice.data data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgcode);
        dest.writeParcelable(this.data, flags);
    }

    protected JsonNoticeContent(Parcel in) {
        this.msgcode = in.readString();
        // The class loader of data is passed so the nested object can be rebuilt from the class
        // name stored in the parcel.
        this.data = in.readParcelable(com.gardaria.wholesale.api.notice.data.class.getClassLoader());
    }

    public static final Creator<JsonNoticeContent> CREATOR = new Creator<JsonNoticeContent>() {
        @Override
        public JsonNoticeContent createFromParcel(Parcel source) {
            return new JsonNoticeContent(source);
        }

        @Override
        public JsonNoticeContent[] newArray(int size) {
            return new JsonNoticeContent[size];
        }
    };
}

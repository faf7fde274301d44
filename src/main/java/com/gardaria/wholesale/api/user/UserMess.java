/*
 * Parcelable response wrapper that holds an integer message code, a message string and a dataMess
 * profile. A public no-argument constructor builds instances directly, and a Parcel constructor
 * reads the fields back in the order writeToParcel writes them.
 */
package com.gardaria.wholesale.api.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserMess implements Parcelable {
    public int msgcode;
    public String domsg;
    public dataMess data;

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

    public dataMess getData() {
        return data;
    }

    public void setData(dataMess data) {
        this.data = data;
    }

    public int getMsgcode() {

        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public UserMess() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, then string, then the nested parcelable; the Parcel constructor reads
        // the same sequence, so the two must change together.
        dest.writeInt(this.msgcode);
        dest.writeString(this.domsg);
        dest.writeParcelable(this.data, flags);
    }

    protected UserMess(Parcel in) {
        this.msgcode = in.readInt();
        this.domsg = in.readString();
        // A profile written as null becomes a null marker in the Parcel and is read back as null.
        this.data = in.readParcelable(dataMess.class.getClassLoader());
    }

    public static final Creator<UserMess> CREATOR = new Creator<UserMess>() {
        @Override
        public UserMess createFromParcel(Parcel source) {
            return new UserMess(source);
        }

        @Override
        public UserMess[] newArray(int size) {
            return new UserMess[size];
        }
    };
}

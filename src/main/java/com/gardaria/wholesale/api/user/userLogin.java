/*
 * Parcelable response wrapper that holds an integer message code, a message string and a user data
 * record. writeToParcel and the Parcel constructor handle the three fields in the same order: int,
 * then string, then the nested record. There is no public constructor, so instances come from
 * CREATOR or from code in this package or its subclasses.
 */
package com.gardaria.wholesale.api.user;

import android.os.Parcel;
import android.os.Parcelable;

public class userLogin implements Parcelable {

    public int msgcode;
    public String domsg;
    public data data;

    protected userLogin(Parcel in) {
        msgcode = in.readInt();
        domsg = in.readString();
        // Looks up the nested record through the user data class's loader; a record written as
        // null is returned as null.
        data = in.readParcelable(com.gardaria.wholesale.api.user.data.class.getClassLoader());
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

    public static final Creator<userLogin> CREATOR = new Creator<userLogin>() {
        @Override
        public userLogin createFromParcel(Parcel in) {
            return new userLogin(in);
        }

        @Override
        public userLogin[] newArray(int size) {
            return new userLogin[size];
        }
    };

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

    public com.gardaria.wholesale.api.user.data getData() {
        return data;
    }

    public void setData(com.gardaria.wholesale.api.user.data data) {
        this.data = data;
    }


}

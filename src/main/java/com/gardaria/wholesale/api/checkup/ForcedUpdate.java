/*
 * Carries a forced-update reply as a status code and a message, and moves it through a Parcel as
 * an int followed by a string.
 */
package com.gardaria.wholesale.api.checkup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 强制更新
 */

public class ForcedUpdate implements Parcelable {

    /**
     * msgcode : 0
     * domsg : 获取最新的产品（缺个图片地址ad）
     */


    public int msgcode;
    public String domsg;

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

    /**
     * Empty constructor for building the object through its setters.
     */
    public ForcedUpdate() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written before the string, and the Parcel constructor reads them in that same
        // order; swapping either side would misread the data.
        dest.writeInt(this.msgcode);
        dest.writeString(this.domsg);
    }

    protected ForcedUpdate(Parcel in) {
        this.msgcode = in.readInt();
        this.domsg = in.readString();
    }

    public static final Parcelable.Creator<ForcedUpdate> CREATOR = new Parcelable.Creator<ForcedUpdate>() {
        @Override
        public ForcedUpdate createFromParcel(Parcel source) {
            return new ForcedUpdate(source);
        }

        @Override
        public ForcedUpdate[] newArray(int size) {
            return new ForcedUpdate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Wraps the reply of the startup update check: a status code, a message and a nested checkup data
 * payload. writeToParcel and the Parcel constructor both use the order msgcode, domsg, data. The
 * payload is written with writeParcelable, so a null payload comes back as null.
 */
package com.gardaria.wholesale.api.checkup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 启动检查更新后实体
 */
public class CheckUp implements Parcelable {
    /**
     * msgcode : 1
     * domsg : ok
     */

    public int msgcode;

    public data data;
    public String domsg;

    protected CheckUp(Parcel in) {
        msgcode = in.readInt();
        domsg = in.readString();
        // The class loader of data is passed so the nested Parcelable can be found and recreated
        // through its CREATOR.
        data = in.readParcelable(data.class.getClassLoader());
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

    public static final Creator<CheckUp> CREATOR = new Creator<CheckUp>() {
        @Override
        public CheckUp createFromParcel(Parcel in) {
            return new CheckUp(in);
        }

        @Override
        public CheckUp[] newArray(int size) {
            return new CheckUp[size];
        }
    };

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

}

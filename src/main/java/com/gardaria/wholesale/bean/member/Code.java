/*
 * Carries a server reply as three strings (a code, a message and a payload) and is Parcelable, so
 * it can be put into an Intent or Bundle. The only constructor reads a Parcel. Instances are
 * therefore rebuilt through CREATOR and can be changed afterwards with the setters.
 */
package com.gardaria.wholesale.bean.member;

import android.os.Parcel;
import android.os.Parcelable;

/**消息提示
 *
 */
public class Code implements Parcelable {
    public String msgcode;
    public String domsg;
    public String data;


    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel keeps no field names, so the constructor below must read these three strings back
        // in exactly this order.
        dest.writeString(this.msgcode);
        dest.writeString(this.domsg);
        dest.writeString(this.data);
    }

    /**
     * All three fields are strings, so reading them in a different order would not fail but would
     * silently swap their values.
     */
    protected Code(Parcel in) {
        this.msgcode = in.readString();
        this.domsg = in.readString();
        this.data = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild single objects and to make arrays whose
     * slots start as null.
     */
    public static final Parcelable.Creator<Code> CREATOR = new Parcelable.Creator<Code>() {
        @Override
        public Code createFromParcel(Parcel source) {
            return new Code(source);
        }

        @Override
        public Code[] newArray(int size) {
            return new Code[size];
        }
    };
}

/*
 * Carries a pair of strings, msgcode and domsg, through an Android Parcel. writeToParcel writes
 * msgcode then domsg, and the protected constructor reads them in that same order, which must stay
 * matched. With no public constructor, code outside the package builds instances through CREATOR.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Code implements Parcelable {
    public String msgcode;
    public String domsg;

    protected Code(Parcel in) {
        msgcode = in.readString();
        domsg = in.readString();
    }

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

    public static final Creator<Code> CREATOR = new Creator<Code>() {
        @Override
        public Code createFromParcel(Parcel in) {
            return new Code(in);
        }

        @Override
        public Code[] newArray(int size) {
            return new Code[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as a null marker and comes back as null.
        dest.writeString(msgcode);
        dest.writeString(domsg);
    }
}

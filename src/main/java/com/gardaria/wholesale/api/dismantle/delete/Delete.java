/*
 * Carries the reply to a delete request: a numeric msgcode and a message text, and the sample
 * pairs code 0 with 删除成功. It can be passed between Android components as a Parcel, with the two
 * fields written and read in one fixed order.
 */
package com.gardaria.wholesale.api.dismantle.delete;

import android.os.Parcel;
import android.os.Parcelable;

public class Delete implements Parcelable {
    /**
     * msgcode : 0
     * domsg : 删除成功
     */

    public int msgcode;
    public String domsg;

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.msgcode);
        dest.writeString(this.domsg);
    }

    /**
     * Reads the int and then the string, which is the order writeToParcel wrote them in. If either
     * side swaps the order, the bytes are read as the wrong type.
     */
    protected Delete(Parcel in) {
        this.msgcode = in.readInt();
        this.domsg = in.readString();
    }

    public static final Creator<Delete> CREATOR = new Creator<Delete>() {
        @Override
        public Delete createFromParcel(Parcel source) {
            return new Delete(source);
        }

        @Override
        public Delete[] newArray(int size) {
            return new Delete[size];
        }
    };
}

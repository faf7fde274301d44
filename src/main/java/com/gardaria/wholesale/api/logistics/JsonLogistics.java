/*
 * Carries a response code, a message and a list of data entries, each pairing a Time with a text,
 * and passes them between Android components as a Parcelable. Values go into the parcel as
 * msgcode, domsg and then the typed list, and the constructor reads them back in that order.
 */
package com.gardaria.wholesale.api.logistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JsonLogistics implements Parcelable {

    public int msgcode;
    public String domsg;
    public ArrayList<data> data;

    protected JsonLogistics(Parcel in) {
        msgcode = in.readInt();
        domsg = in.readString();
        // createTypedArrayList builds each element with the CREATOR of data and stores no class
        // name per element. A list written as null reads back as null.
        data = in.createTypedArrayList(com.gardaria.wholesale.api.logistics.data.CREATOR);
    }

    public static final Creator<JsonLogistics> CREATOR = new Creator<JsonLogistics>() {
        @Override
        public JsonLogistics createFromParcel(Parcel in) {
            return new JsonLogistics(in);
        }

        @Override
        public JsonLogistics[] newArray(int size) {
            return new JsonLogistics[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgcode);
        dest.writeString(domsg);
        dest.writeTypedList(data);
    }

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

    public ArrayList<data> getData() {
        return data;
    }

    public void setData(ArrayList<data> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

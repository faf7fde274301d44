/*
 * Packs a list of Manufactor records together with a Page value, an int msgcode and a domsg string
 * into an Android Parcel, then rebuilds them in the same order. The list goes through
 * writeTypedList and createTypedArrayList, which call each Manufactor's writeToParcel and
 * Manufactor.CREATOR. Page is written with writeParcelable and found again through its class
 * loader.
 */
package com.gardaria.wholesale.api.brand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JsonBrandStreet implements Parcelable {
    public java.util.ArrayList<Manufactor> List;
    public com.gardaria.wholesale.api.Page Page;
    public int msgcode;
    public String domsg;

    protected JsonBrandStreet(Parcel in) {
        // createTypedArrayList returns null when writeTypedList was given a null list, and
        // otherwise returns a new ArrayList built with Manufactor.CREATOR, so a missing list stays
        // null rather than becoming empty.
        List = in.createTypedArrayList(Manufactor.CREATOR);
        Page = in.readParcelable(com.gardaria.wholesale.api.Page.class.getClassLoader());
        msgcode = in.readInt();
        domsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list must stay first because the constructor reads it before Page, msgcode and
        // domsg, and any change here needs the same change there.
        dest.writeTypedList(List);
        dest.writeParcelable(Page, flags);
        dest.writeInt(msgcode);
        dest.writeString(domsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JsonBrandStreet> CREATOR = new Creator<JsonBrandStreet>() {
        @Override
        public JsonBrandStreet createFromParcel(Parcel in) {
            return new JsonBrandStreet(in);
        }

        @Override
        public JsonBrandStreet[] newArray(int size) {
            return new JsonBrandStreet[size];
        }
    };

    public ArrayList<Manufactor> getList() {
        return List;
    }

    public void setList(ArrayList<Manufactor> list) {
        List = list;
    }

    public com.gardaria.wholesale.api.Page getPage() {
        return Page;
    }

    public void setPage(com.gardaria.wholesale.api.Page page) {
        Page = page;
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
}

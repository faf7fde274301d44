/*
 * Carries a response code, a message, a list of Item values and a Page, and passes them between
 * Android components as a Parcelable. writeToParcel writes msgcode, domsg, the list and the Page
 * in that order, and the protected constructor called by CREATOR reads them back in the same
 * order. The list uses Item's CREATOR and stores no per-element class names. The Page is written
 * with its class name and read with Page's class loader.
 */
package com.gardaria.wholesale.api.logistics.mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;

import java.util.ArrayList;

public class JsonLogisticsMode implements Parcelable {

    public int msgcode;
    public String domsg;
    public ArrayList<Item> List;
    public Page Page;

    protected JsonLogisticsMode(Parcel in) {
        msgcode = in.readInt();
        domsg = in.readString();
        List = in.createTypedArrayList(Item.CREATOR);
        // The Page is read last because it is written last, and a null Page comes back as null.
        Page = in.readParcelable(com.gardaria.wholesale.api.Page.class.getClassLoader());
    }

    public static final Creator<JsonLogisticsMode> CREATOR = new Creator<JsonLogisticsMode>() {
        @Override
        public JsonLogisticsMode createFromParcel(Parcel in) {
            return new JsonLogisticsMode(in);
        }

        @Override
        public JsonLogisticsMode[] newArray(int size) {
            return new JsonLogisticsMode[size];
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

    public ArrayList<Item> getList() {
        return List;
    }

    public void setList(ArrayList<Item> List) {
        this.List = List;
    }

    public com.gardaria.wholesale.api.Page getPage() {
        return Page;
    }

    public void setPage(com.gardaria.wholesale.api.Page Page) {
        this.Page = Page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgcode);
        dest.writeString(domsg);
        dest.writeTypedList(List);
        dest.writeParcelable(Page, flags);
    }

}

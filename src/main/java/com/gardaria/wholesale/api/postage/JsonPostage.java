/*
 * Parcelable holder for a page of postage entries: a list of postage List objects, a Page, an int
 * msgcode and a domsg string. The Parcel constructor reads the list, the page, msgcode and domsg,
 * and writeToParcel writes them in that same order, so the two stay a matched pair. Here msgcode
 * is an int, parcelled with readInt and writeInt, while the order list and notice holders keep it
 * as a String.
 */
package com.gardaria.wholesale.api.postage;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;

import java.util.ArrayList;

public class JsonPostage implements Parcelable {

    /**
     * Refers to List in this postage package, whose CREATOR the constructor uses to rebuild each
     * element.
     */
    public ArrayList<List> List;
    public com.gardaria.wholesale.api.Page Page;
    public int msgcode;
    public String domsg;

    protected JsonPostage(Parcel in) {
        List = in.createTypedArrayList(com.gardaria.wholesale.api.postage.List.CREATOR);
        Page = in.readParcelable(com.gardaria.wholesale.api.Page.class.getClassLoader());
        msgcode = in.readInt();
        domsg = in.readString();
    }

    public static final Creator<JsonPostage> CREATOR = new Creator<JsonPostage>() {
        @Override
        public JsonPostage createFromParcel(Parcel in) {
            return new JsonPostage(in);
        }

        @Override
        public JsonPostage[] newArray(int size) {
            return new JsonPostage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(List);
        dest.writeParcelable(Page, flags);
        dest.writeInt(msgcode);
        dest.writeString(domsg);
    }

    public ArrayList<List> getList() {
        return List;
    }

    public void setList(ArrayList<List> list) {
        this.List = list;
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

    @Override
    public int describeContents() {
        return 0;
    }

}

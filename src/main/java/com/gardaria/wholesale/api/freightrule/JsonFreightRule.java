/*
 * Carries a paged freight-rule reply (a list of item entries, a Page, a numeric msgcode and a
 * domsg text) and lets it pass between Android components as a Parcel. The constructor and
 * writeToParcel handle the fields in one shared order: list, page, code, message.
 */
package com.gardaria.wholesale.api.freightrule;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;

import java.util.ArrayList;

public class JsonFreightRule implements Parcelable {

    public ArrayList<item> List;
    public Page Page;
    public int msgcode;
    public String domsg;

    /**
     * Rebuilds the object by reading back exactly the sequence writeToParcel wrote. A list written
     * as null by writeTypedList comes back as null, not as an empty list.
     */
    protected JsonFreightRule(Parcel in) {
        List = in.createTypedArrayList(item.CREATOR);
        Page = in.readParcelable(Page.class.getClassLoader());
        msgcode = in.readInt();
        domsg = in.readString();
    }

    /**
     * Parcel-based Android APIs look up this field by name to recreate instances, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<JsonFreightRule> CREATOR = new Creator<JsonFreightRule>() {
        @Override
        public JsonFreightRule createFromParcel(Parcel in) {
            return new JsonFreightRule(in);
        }

        @Override
        public JsonFreightRule[] newArray(int size) {
            return new JsonFreightRule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without making the same change in the constructor makes every later
        // field read the wrong bytes.
        dest.writeTypedList(List);
        // writeParcelable also records Page's class name, which the constructor's readParcelable
        // needs to find its creator. A null Page reads back as null.
        dest.writeParcelable(Page, flags);
        dest.writeInt(msgcode);
        dest.writeString(domsg);
    }

    public ArrayList<item> getList() {
        return List;
    }

    public void setList(ArrayList<item> list) {
        List = list;
    }

    public Page getPage() {
        return Page;
    }

    public void setPage(Page page) {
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

/*
 * Carries a pick-up response: an integer code, a message string, a typed list of Item and a Page,
 * passed between Android components through a Parcel. writeToParcel and the Parcel constructor
 * must handle the four values in the same order (msgcode, domsg, List, Page), because reading them
 * in any other order misaligns the stream.
 */
package com.gardaria.wholesale.api.logistics.pick;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;

import java.util.ArrayList;

public class JsonPickUp implements Parcelable {

    public int msgcode;
    public String domsg;
    public Page Page;
    public ArrayList<Item> List;

    /**
     * The only constructor takes a Parcel, so instances are built through CREATOR or a subclass.
     */
    protected JsonPickUp(Parcel in) {
        msgcode = in.readInt();
        domsg = in.readString();
        List = in.createTypedArrayList(Item.CREATOR);
        // The Page class loader lets readParcelable resolve the class name that writeParcelable
        // stored ahead of the nested object.
        Page = in.readParcelable(com.gardaria.wholesale.api.Page.class.getClassLoader());
    }

    public static final Creator<JsonPickUp> CREATOR = new Creator<JsonPickUp>() {
        @Override
        public JsonPickUp createFromParcel(Parcel in) {
            return new JsonPickUp(in);
        }

        @Override
        public JsonPickUp[] newArray(int size) {
            return new JsonPickUp[size];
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

    public Page getPage() {
        return Page;
    }

    public void setPage(Page Page) {
        this.Page = Page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.msgcode);
        dest.writeString(this.domsg);
        // A null List is written as a marker and comes back from createTypedArrayList as null, not
        // as an empty list.
        dest.writeTypedList(this.List);
        dest.writeParcelable(this.Page, flags);
    }
}

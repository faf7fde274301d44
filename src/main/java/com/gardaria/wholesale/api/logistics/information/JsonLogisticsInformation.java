/*
 * Holds a list of item values, a Page, a response code and a message, with a getter and a setter
 * for each, and declares itself Parcelable.
 */
package com.gardaria.wholesale.api.logistics.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;

import java.util.ArrayList;

public class JsonLogisticsInformation implements Parcelable {

    public ArrayList<item> List;

    public Page Page;
    public int msgcode;
    public String domsg;

    public ArrayList<item> getList() {
        return List;
    }

    public void setList(ArrayList<item> List) {
        this.List = List;
    }

    public Page getPage() {
        return Page;
    }

    public void setPage(Page Page) {
        this.Page = Page;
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

    /**
     * Returning 0 states that the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields are written to the parcel.
    }


}

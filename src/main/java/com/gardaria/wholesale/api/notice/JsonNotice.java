/*
 * Parcelable holder for a page of notices: a list of notice List entries, a Page object and a
 * msgcode string. writeToParcel writes the list, the page and msgcode in that order, and the
 * protected constructor used by CREATOR reads them in the same order. The two methods must stay in
 * step.
 */
package com.gardaria.wholesale.api.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;

import java.util.ArrayList;

public class JsonNotice implements Parcelable {

    /**
     * List here is the notice package's own List class from the same package, not java.util.List.
     */
    public ArrayList<List> List;
    public Page Page;
    public String msgcode;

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

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.List);
        // writeParcelable stores the Page with its class name, so reading it back needs a class
        // loader that can find Page, which the constructor passes explicitly.
        dest.writeParcelable(this.Page, flags);
        dest.writeString(this.msgcode);
    }

    protected JsonNotice(Parcel in) {
        this.List = in.createTypedArrayList(com.gardaria.wholesale.api.notice.List.CREATOR);
        this.Page = in.readParcelable(com.gardaria.wholesale.api.Page.class.getClassLoader());
        this.msgcode = in.readString();
    }

    public static final Creator<JsonNotice> CREATOR = new Creator<JsonNotice>() {
        @Override
        public JsonNotice createFromParcel(Parcel source) {
            return new JsonNotice(source);
        }

        @Override
        public JsonNotice[] newArray(int size) {
            return new JsonNotice[size];
        }
    };
}

/*
 * Holds one series-list response: an ArrayList of this package's List items, the msgcode and domsg
 * values, and a Page. Each field is public and has a getter and setter that read or replace it
 * directly.
 */
package com.gardaria.wholesale.api.serieslist;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;

import java.util.ArrayList;

/**
 * 系列列表数据
 */
public class JsonSeries implements Parcelable {
    /**
     * The field is named List and typed with this package's List class, not java.util.List, so one
     * word names both the field and its element type.
     */
    public ArrayList<List> List;
    public int msgcode;
    public String domsg;
    public Page Page;

    public ArrayList<List> getList() {
        return List;
    }

    public void setList(ArrayList<List> list) {
        List = list;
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

    public Page getPage() {
        return Page;
    }

    public void setPage(Page page) {
        Page = page;
    }

    /**
     * Zero means the parcelled content carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}

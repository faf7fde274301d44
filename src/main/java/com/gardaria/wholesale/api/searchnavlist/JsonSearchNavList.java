/*
 * Top of a three-level search navigation tree carried through a Parcel. It holds a list of Listss
 * nodes, plus an int msgcode and a domsg string. Each Listss holds Lists nodes, and each Lists
 * holds List leaves. Reading and writing use the same order (list, msgcode, domsg), and each
 * nested level is parcelled in turn by its own CREATOR.
 */
package com.gardaria.wholesale.api.searchnavlist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JsonSearchNavList implements Parcelable {


    /**
     * Holds Listss, not the package's List class, despite the field name.
     */
    public ArrayList<Listss> List;
    public int msgcode;
    public String domsg;

    protected JsonSearchNavList(Parcel in) {
        List = in.createTypedArrayList(Listss.CREATOR);
        msgcode = in.readInt();
        domsg = in.readString();
    }

    public static final Creator<JsonSearchNavList> CREATOR = new Creator<JsonSearchNavList>() {
        @Override
        public JsonSearchNavList createFromParcel(Parcel in) {
            return new JsonSearchNavList(in);
        }

        @Override
        public JsonSearchNavList[] newArray(int size) {
            return new JsonSearchNavList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(List);
        dest.writeInt(msgcode);
        dest.writeString(domsg);
    }

    public ArrayList<Listss> getList() {
        return List;
    }

    public void setList(ArrayList<Listss> list) {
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

    @Override
    public int describeContents() {
        return 0;
    }

}

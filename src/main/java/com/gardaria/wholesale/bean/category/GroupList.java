/*
 * Parcelable attribute group with ChildList options in list. The gs* and attr* strings, key,
 * attrvalue, attrinputtype and attrisrequired describe the group itself. writeToParcel writes the
 * ten strings and then the typed child list, and the Parcel constructor reads them in the same
 * order. Each child is written and read by ChildList's own methods, so both the outer and the
 * nested layouts must stay consistent.
 */
package com.gardaria.wholesale.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GroupList implements Parcelable {

    private String gsid;
    private String gsname;
    private String gsimage;
    private String key;
    private String attrname;
    private String attrid;
    private String attrimage;
    private String attrvalue;
    private String attrinputtype;
    /**
     * Held as text like the other attr fields; nothing here turns it into a boolean.
     */
    private String attrisrequired;
    private ArrayList<ChildList> list;
    /**
     * Left out of writeToParcel, so a rebuilt group has isSelect false. The ChildList flags in
     * list are dropped the same way, so no selection survives at either level.
     */
    private boolean isSelect;//是否选中


    public String getGsid() {
        return gsid;
    }

    public void setGsid(String gsid) {
        this.gsid = gsid;
    }

    public String getGsname() {
        return gsname;
    }

    public void setGsname(String gsname) {
        this.gsname = gsname;
    }

    public String getGsimage() {
        return gsimage;
    }

    public void setGsimage(String gsimage) {
        this.gsimage = gsimage;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAttrname() {
        return attrname;
    }

    public void setAttrname(String attrname) {
        this.attrname = attrname;
    }

    public String getAttrid() {
        return attrid;
    }

    public void setAttrid(String attrid) {
        this.attrid = attrid;
    }

    public String getAttrimage() {
        return attrimage;
    }

    public void setAttrimage(String attrimage) {
        this.attrimage = attrimage;
    }

    public String getAttrvalue() {
        return attrvalue;
    }

    public void setAttrvalue(String attrvalue) {
        this.attrvalue = attrvalue;
    }

    public String getAttrinputtype() {
        return attrinputtype;
    }

    public void setAttrinputtype(String attrinputtype) {
        this.attrinputtype = attrinputtype;
    }

    public String getAttrisrequired() {
        return attrisrequired;
    }

    public void setAttrisrequired(String attrisrequired) {
        this.attrisrequired = attrisrequired;
    }

    public ArrayList<ChildList> getList() {
        return list;
    }

    /**
     * Stores the given list reference, so later changes to that list show up here, and this is the
     * list writeTypedList serializes.
     */
    public void setList(ArrayList<ChildList> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gsid);
        dest.writeString(this.gsname);
        dest.writeString(this.gsimage);
        dest.writeString(this.key);
        dest.writeString(this.attrname);
        dest.writeString(this.attrid);
        dest.writeString(this.attrimage);
        dest.writeString(this.attrvalue);
        dest.writeString(this.attrinputtype);
        dest.writeString(this.attrisrequired);
        // Written last so the ten strings before it stay at fixed positions. A null list is
        // written as a count of -1 and read back as null.
        dest.writeTypedList(this.list);
    }

    public GroupList() {
    }

    protected GroupList(Parcel in) {
        this.gsid = in.readString();
        this.gsname = in.readString();
        this.gsimage = in.readString();
        this.key = in.readString();
        this.attrname = in.readString();
        this.attrid = in.readString();
        this.attrimage = in.readString();
        this.attrvalue = in.readString();
        this.attrinputtype = in.readString();
        this.attrisrequired = in.readString();
        // Each child is rebuilt through ChildList.CREATOR, which reads its eight strings in turn.
        this.list = in.createTypedArrayList(ChildList.CREATOR);
    }

    public static final Parcelable.Creator<GroupList> CREATOR = new Parcelable.Creator<GroupList>() {
        @Override
        public GroupList createFromParcel(Parcel source) {
            return new GroupList(source);
        }

        @Override
        public GroupList[] newArray(int size) {
            return new GroupList[size];
        }
    };
}

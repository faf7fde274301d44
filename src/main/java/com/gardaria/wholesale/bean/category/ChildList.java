/*
 * Parcelable child option used as the entries of a GroupList. It carries two sets of id, name and
 * image strings (attr* and gb*), plus key, pinyin and a selection flag. Only the eight strings are
 * parcelled, in the order attrid, attrname, attrimage, key, gbid, gbname, gbimage, pinyin, and the
 * Parcel constructor reads them back in exactly that order.
 */
package com.gardaria.wholesale.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildList implements Parcelable {

    private String attrid;
    private String attrname;
    private String attrimage;
    private String key;
    private String gbid;
    private String gbname;
    private String gbimage;
    /**
     * Held only in memory: writeToParcel leaves it out, so an instance rebuilt from a parcel
     * starts with isSelect false even if the original was selected.
     */
    private boolean isSelect;
    private String pinyin;

    public String getAttrid() {
        return attrid;
    }

    public void setAttrid(String attrid) {
        this.attrid = attrid;
    }

    public String getAttrname() {
        return attrname;
    }

    public void setAttrname(String attrname) {
        this.attrname = attrname;
    }

    public String getAttrimage() {
        return attrimage;
    }

    public void setAttrimage(String attrimage) {
        this.attrimage = attrimage;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getGbid() {
        return gbid;
    }

    public void setGbid(String gbid) {
        this.gbid = gbid;
    }

    public String getGbname() {
        return gbname;
    }

    public void setGbname(String gbname) {
        this.gbname = gbname;
    }

    public String getGbimage() {
        return gbimage;
    }

    public void setGbimage(String gbimage) {
        this.gbimage = gbimage;
    }

    public String getPinyin() {
        return pinyin;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attrid);
        dest.writeString(this.attrname);
        dest.writeString(this.attrimage);
        dest.writeString(this.key);
        dest.writeString(this.gbid);
        dest.writeString(this.gbname);
        dest.writeString(this.gbimage);
        // Any field added here needs a read at the same position in the Parcel constructor.
        // GroupList reads these entries through ChildList.CREATOR, so it follows such a change
        // with no edits of its own.
        dest.writeString(this.pinyin);
    }

    public ChildList() {
    }

    protected ChildList(Parcel in) {
        this.attrid = in.readString();
        this.attrname = in.readString();
        this.attrimage = in.readString();
        this.key = in.readString();
        this.gbid = in.readString();
        this.gbname = in.readString();
        this.gbimage = in.readString();
        this.pinyin = in.readString();
    }

    /**
     * The static CREATOR that Parcel and GroupList use to rebuild entries one at a time or as
     * typed arrays.
     */
    public static final Parcelable.Creator<ChildList> CREATOR = new Parcelable.Creator<ChildList>() {
        @Override
        public ChildList createFromParcel(Parcel source) {
            return new ChildList(source);
        }

        @Override
        public ChildList[] newArray(int size) {
            return new ChildList[size];
        }
    };
}

/*
 * A second-level category entry that can be passed between Android components as a Parcelable,
 * carrying an id, name, image and a selection flag. The parcel constructor reads the four values
 * back in exactly the order writeToParcel writes them, and CREATOR is the hook the platform uses
 * to rebuild it.
 */
package com.gardaria.wholesale.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * : 分类item 二级分类
 */
public class SortItem implements Parcelable {
    /**
     * Selection state travels with the item, so a parcelled copy keeps whether it was chosen.
     */
    private boolean isSelect;
    private String gsid;
    private String gsname;
    private String gsimage;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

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

    public SortItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.gsid);
        dest.writeString(this.gsname);
        dest.writeString(this.gsimage);
    }

    /**
     * Reads must follow writeToParcel's order exactly; swapping two string reads would silently
     * exchange field values.
     */
    protected SortItem(Parcel in) {
        this.isSelect = in.readByte() != 0;
        this.gsid = in.readString();
        this.gsname = in.readString();
        this.gsimage = in.readString();
    }

    public static final Parcelable.Creator<SortItem> CREATOR = new Parcelable.Creator<SortItem>() {
        @Override
        public SortItem createFromParcel(Parcel source) {
            return new SortItem(source);
        }

        @Override
        public SortItem[] newArray(int size) {
            return new SortItem[size];
        }
    };
}

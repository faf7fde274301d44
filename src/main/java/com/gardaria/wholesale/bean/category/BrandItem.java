/*
 * Parcelable brand entry with id, name, image and pinyin strings plus a selection flag. The flag
 * travels through the parcel, so a selected item is still selected after being passed along.
 * BrandArray reads lists of it through CREATOR, so changing the layout here changes what every
 * enclosing parcel contains.
 */
package com.gardaria.wholesale.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandItem implements Parcelable {

    private String gbid;
    private String gbname;
    private String gbimage;
    private String pinyin;
    private boolean isSelect;//是否选中


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public BrandItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gbid);
        dest.writeString(this.gbname);
        dest.writeString(this.gbimage);
        dest.writeString(this.pinyin);
        // The boolean is written as one byte, 1 for true and 0 for false. The constructor treats
        // any nonzero byte as true, so true becomes 1 and reads back as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in write order: the four strings first, then the flag byte.
     */
    protected BrandItem(Parcel in) {
        this.gbid = in.readString();
        this.gbname = in.readString();
        this.gbimage = in.readString();
        this.pinyin = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BrandItem> CREATOR = new Parcelable.Creator<BrandItem>() {
        @Override
        public BrandItem createFromParcel(Parcel source) {
            return new BrandItem(source);
        }

        @Override
        public BrandItem[] newArray(int size) {
            return new BrandItem[size];
        }
    };
}

/*
 * A single selectable option inside a StyleArray group, such as one colour, with its id, name,
 * image, value, key and a selection flag. It round-trips through a Parcel as five strings followed
 * by one byte for the flag, and StyleArray's readList relies on its CREATOR to rebuild each
 * option.
 */
package com.gardaria.wholesale.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * : 款式item 小类别
 */
public class StyleItem implements Parcelable {
    private String attrid;         //商品的款式对应id    1.2.3...
    private String attrname;       //各款式名      黑色...
    private String attrimage;      //各款式图标
    private String attrvalue;      //属性值
    private String key;            //属性标识

    /**
     * Starts false by Java default; the flag is carried through parcelling, so a restored option
     * keeps its selected state.
     */
    private boolean isSelect;      //默认不选中

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAttrvalue() {
        return attrvalue;
    }

    public void setAttrvalue(String attrvalue) {
        this.attrvalue = attrvalue;
    }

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

    public StyleItem() {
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
        dest.writeString(this.attrvalue);
        dest.writeString(this.key);
        // The flag goes last as a byte, 1 for true and 0 for false; the constructor must also read
        // it last, after the five strings.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field by field; any new field must be added at the same position in
     * both methods.
     */
    protected StyleItem(Parcel in) {
        this.attrid = in.readString();
        this.attrname = in.readString();
        this.attrimage = in.readString();
        this.attrvalue = in.readString();
        this.key = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<StyleItem> CREATOR = new Parcelable.Creator<StyleItem>() {
        @Override
        public StyleItem createFromParcel(Parcel source) {
            return new StyleItem(source);
        }

        @Override
        public StyleItem[] newArray(int size) {
            return new StyleItem[size];
        }
    };
}

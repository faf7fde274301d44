/*
 * One attribute group of a product, such as a colour group, holding its own descriptive strings
 * and the list of StyleItem options inside it. It is Parcelable: it writes five strings and then
 * the option list, and the protected constructor reads them back in the same order. StyleData
 * carries a list of these groups.
 */
package com.gardaria.wholesale.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * <p>
 * :商品 款式 大类别
 */
public class StyleArray implements Parcelable {
    private String attrname;       //大类别名称 颜色:
    private String attrid;         //大类别id  10001
    private String attrimage;      //大类别图片
    /**
     * Both this flag and the required flag below are strings, not booleans, so callers compare
     * their text.
     */
    private String attrinputtype;  //是否多选
    private String attrisrequired; //类别是否必选   是/否
    private ArrayList<StyleItem> list;

    public ArrayList<StyleItem> getList() {
        return list;
    }

    public void setList(ArrayList<StyleItem> list) {
        this.list = list;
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

    public StyleArray() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attrname);
        dest.writeString(this.attrid);
        dest.writeString(this.attrimage);
        dest.writeString(this.attrinputtype);
        dest.writeString(this.attrisrequired);
        // writeList stores each StyleItem as a generic value, so reading needs a class loader able
        // to find StyleItem's CREATOR; a null list is written only as a length marker.
        dest.writeList(this.list);
    }

    protected StyleArray(Parcel in) {
        this.attrname = in.readString();
        this.attrid = in.readString();
        this.attrimage = in.readString();
        this.attrinputtype = in.readString();
        this.attrisrequired = in.readString();
        // A fresh list is made because readList appends into an existing one; when the written
        // list was null the marker adds nothing, so the copy ends with an empty list rather than
        // null.
        this.list = new ArrayList<StyleItem>();
        in.readList(this.list, StyleItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<StyleArray> CREATOR = new Parcelable.Creator<StyleArray>() {
        @Override
        public StyleArray createFromParcel(Parcel source) {
            return new StyleArray(source);
        }

        @Override
        public StyleArray[] newArray(int size) {
            return new StyleArray[size];
        }
    };
}

/*
 * The style-selection payload for a product: a single or multiple choice mode, a key, a remark and
 * the attribute groups as StyleArray entries. Its fields are public and also have accessors. It is
 * Parcelable, writing and reading the four values in the same fixed order.
 */
package com.gardaria.wholesale.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Data:款式
 */

public class StyleData implements Parcelable {
    public int is_multiple;//款式选择数量 0-单选 1-多选
    public String key;
    public String remark;
    public ArrayList<StyleArray> list;

    public int getIs_multiple() {
        return is_multiple;
    }

    public void setIs_multiple(int is_multiple) {
        this.is_multiple = is_multiple;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<StyleArray> getList() {
        return list;
    }

    public void setList(ArrayList<StyleArray> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public StyleData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_multiple);
        dest.writeString(this.key);
        dest.writeString(this.remark);
        // writeTypedList writes each StyleArray through its own writeToParcel without class names,
        // so the reader must use StyleArray.CREATOR.
        dest.writeTypedList(this.list);
    }

    protected StyleData(Parcel in) {
        this.is_multiple = in.readInt();
        this.key = in.readString();
        this.remark = in.readString();
        // createTypedArrayList returns null for a list written as null, so unlike StyleArray's
        // option list, a null here stays null after a round trip.
        this.list = in.createTypedArrayList(StyleArray.CREATOR);
    }

    public static final Parcelable.Creator<StyleData> CREATOR = new Parcelable.Creator<StyleData>() {
        @Override
        public StyleData createFromParcel(Parcel source) {
            return new StyleData(source);
        }

        @Override
        public StyleData[] newArray(int size) {
            return new StyleData[size];
        }
    };
}

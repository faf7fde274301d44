/*
 * Parcelable filter block of price options: is_multiple, key and remark describe the block, and
 * list holds StyleItem entries. Its layout matches BrandData and SortData: an int, then two
 * strings, then a typed list. The Parcel constructor reads the four values in the order they are
 * written.
 */
package com.gardaria.wholesale.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PriceData implements Parcelable {

    /**
     * An int flag, parcelled with writeInt rather than as a byte; its range is not checked, so any
     * int value is kept as given.
     */
    public int is_multiple;
    public String key;
    public String remark;
    public ArrayList<StyleItem> list;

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

    public ArrayList<StyleItem> getList() {
        return list;
    }

    public void setList(ArrayList<StyleItem> list) {
        this.list = list;
    }

    public PriceData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_multiple);
        dest.writeString(this.key);
        dest.writeString(this.remark);
        dest.writeTypedList(this.list);
    }

    protected PriceData(Parcel in) {
        this.is_multiple = in.readInt();
        this.key = in.readString();
        this.remark = in.readString();
        // StyleItem.CREATOR rebuilds each entry, so StyleItem's own write and read order decides
        // the bytes after remark.
        this.list = in.createTypedArrayList(StyleItem.CREATOR);
    }

    public static final Creator<PriceData> CREATOR = new Creator<PriceData>() {
        @Override
        public PriceData createFromParcel(Parcel source) {
            return new PriceData(source);
        }

        @Override
        public PriceData[] newArray(int size) {
            return new PriceData[size];
        }
    };
}

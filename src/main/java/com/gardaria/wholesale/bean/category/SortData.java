/*
 * Parcelable filter block of sort options, built like PriceData but with SortItem entries.
 * is_multiple, key, remark and the typed list are written in that order, and the Parcel
 * constructor reads them back in the same order.
 */
package com.gardaria.wholesale.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SortData implements Parcelable {

    /**
     * Held as an int and parcelled with writeInt and readInt; nothing here limits its range.
     */
    public int is_multiple;
    public String key;
    public String remark;
    public ArrayList<SortItem> list;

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

    public ArrayList<SortItem> getList() {
        return list;
    }

    public void setList(ArrayList<SortItem> list) {
        this.list = list;
    }

    public SortData() {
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
        // A null list is written as a count of -1, and createTypedArrayList then returns null, so
        // an unset list is still null after a round trip.
        dest.writeTypedList(this.list);
    }

    protected SortData(Parcel in) {
        this.is_multiple = in.readInt();
        this.key = in.readString();
        this.remark = in.readString();
        this.list = in.createTypedArrayList(SortItem.CREATOR);
    }

    public static final Creator<SortData> CREATOR = new Creator<SortData>() {
        @Override
        public SortData createFromParcel(Parcel source) {
            return new SortData(source);
        }

        @Override
        public SortData[] newArray(int size) {
            return new SortData[size];
        }
    };
}

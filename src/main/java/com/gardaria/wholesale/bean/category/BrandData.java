/*
 * Parcelable filter block of brands: is_multiple, key and remark describe the block, and list
 * holds BrandArray groups, each with its own BrandItem entries, so parcelling it goes three levels
 * deep. Write and read must keep the same field order (is_multiple, key, remark, list), because a
 * Parcel stores no field names.
 */
package com.gardaria.wholesale.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BrandData implements Parcelable {

    public int is_multiple;
    public String key;
    public ArrayList<BrandArray> list;

    public String remark;//备注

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

    public String getRemark(){
        return remark;
    }

    public void setRemark(String remark){
        this.remark=remark;
    }

    public ArrayList<BrandArray> getList() {
        return list;
    }

    public void setList(ArrayList<BrandArray> list) {
        this.list = list;
    }

    public BrandData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_multiple);
        dest.writeString(this.key);
        // remark sits between key and list on both sides; moving it on one side only would shift
        // every later read.
        dest.writeString(remark);
        dest.writeTypedList(this.list);
    }

    protected BrandData(Parcel in) {
        this.is_multiple = in.readInt();
        this.key = in.readString();
        this.remark = in.readString();
        this.list = in.createTypedArrayList(BrandArray.CREATOR);
    }

    /**
     * Parcel uses this static CREATOR field to rebuild a BrandData and to size typed arrays of it.
     */
    public static final Creator<BrandData> CREATOR = new Creator<BrandData>() {
        @Override
        public BrandData createFromParcel(Parcel source) {
            return new BrandData(source);
        }

        @Override
        public BrandData[] newArray(int size) {
            return new BrandData[size];
        }
    };
}

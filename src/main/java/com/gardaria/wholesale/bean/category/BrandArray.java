/*
 * Parcelable group of brand entries under one key string; BrandData nests it and it holds
 * BrandItem entries. writeToParcel writes the key and then the typed list, and the Parcel
 * constructor reads them back in that same order, so the two must stay in step.
 */
package com.gardaria.wholesale.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BrandArray implements Parcelable {
    public String key;
    public ArrayList<BrandItem> list;

    public String getKey(){
        return key;
    }

    public void setKey(String key){
        this.key=key;
    }

    public ArrayList<BrandItem> getList() {
        return list;
    }

    public void setList(ArrayList<BrandItem> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        // A null list is written as a count of -1 and comes back as null from
        // createTypedArrayList, so null and empty lists stay distinct.
        dest.writeTypedList(this.list);
    }

    public BrandArray() {
    }

    protected BrandArray(Parcel in) {
        this.key = in.readString();
        this.list = in.createTypedArrayList(BrandItem.CREATOR);
    }

    public static final Parcelable.Creator<BrandArray> CREATOR = new Parcelable.Creator<BrandArray>() {
        @Override
        public BrandArray createFromParcel(Parcel source) {
            return new BrandArray(source);
        }

        @Override
        public BrandArray[] newArray(int size) {
            return new BrandArray[size];
        }
    };
}

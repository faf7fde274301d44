/*
 * Holds one navigation entry, made of the strings Name, Search, Image and Value, and carries it
 * across a Parcel. writeToParcel writes the four strings in field order and the Parcel constructor
 * reads them in the same order, so adding or reordering a field means changing both methods
 * together.
 */
package com.gardaria.wholesale.api.sortList;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 系列、空间等nav数据内容
 */
public class List implements Parcelable{
    public String Name;
    public String Search;
    public String Image;
    public String Value;

    protected List(Parcel in) {
        Name = in.readString();
        Search = in.readString();
        Image = in.readString();
        Value = in.readString();
    }

    /**
     * SortList, StyleList and SpaceList pass this CREATOR to createTypedArrayList when they
     * rebuild their entry lists.
     */
    public static final Creator<List> CREATOR = new Creator<List>() {
        @Override
        public List createFromParcel(Parcel in) {
            return new List(in);
        }

        @Override
        public List[] newArray(int size) {
            return new List[size];
        }
    };

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSearch() {
        return Search;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString stores null as a marker that readString turns back into null, so null fields
        // survive the round trip.
        dest.writeString(Name);
        dest.writeString(Search);
        dest.writeString(Image);
        dest.writeString(Value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

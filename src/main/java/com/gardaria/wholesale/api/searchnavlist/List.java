/*
 * Leaf node of the search navigation tree, made of four strings (Name, Search, Value and Image),
 * which Lists collects. The protected constructor reads the four strings in the same order
 * writeToParcel writes them. With only strings involved, a mismatch would not be caught at compile
 * time but would shift values into the wrong fields.
 */
package com.gardaria.wholesale.api.searchnavlist;

import android.os.Parcel;
import android.os.Parcelable;

public class List implements Parcelable {

    public String Name;
    public String Search;
    public String Value;
    public String Image;

    protected List(Parcel in) {
        Name = in.readString();
        Search = in.readString();
        Value = in.readString();
        Image = in.readString();
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Search);
        dest.writeString(Value);
        dest.writeString(Image);
    }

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

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}

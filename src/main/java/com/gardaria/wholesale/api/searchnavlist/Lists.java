/*
 * Middle level of the search navigation tree: the same four strings as a leaf List, plus a child
 * list of List leaves. writeToParcel writes Name, Search, Value and Image, then the child list.
 * The protected constructor, reached through CREATOR from Listss, reads them back in that order.
 * The child list goes last, so all four strings must be read before createTypedArrayList; reading
 * it earlier would take string data as the list length.
 */
package com.gardaria.wholesale.api.searchnavlist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Lists implements Parcelable {

    public String Name;
    public String Search;
    public String Value;
    public String Image;
    /**
     * A null list is written as length -1 and comes back as null; an empty list comes back as an
     * empty ArrayList.
     */
    public ArrayList<List> List;

    protected Lists(Parcel in) {
        Name = in.readString();
        Search = in.readString();
        Value = in.readString();
        Image = in.readString();
        List = in.createTypedArrayList(com.gardaria.wholesale.api.searchnavlist.List.CREATOR);
    }

    public static final Creator<Lists> CREATOR = new Creator<Lists>() {
        @Override
        public Lists createFromParcel(Parcel in) {
            return new Lists(in);
        }

        @Override
        public Lists[] newArray(int size) {
            return new Lists[size];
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

    public ArrayList<List> getList() {
        return List;
    }

    public void setList(ArrayList<List> list) {
        this.List = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Search);
        dest.writeString(Value);
        dest.writeString(Image);
        dest.writeTypedList(List);
    }

}

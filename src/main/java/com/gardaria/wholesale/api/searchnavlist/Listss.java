/*
 * Upper-level node of the search navigation tree, held by JsonSearchNavList. It has a Type string,
 * the same Name, Search, Value and Image strings as the lower levels, and a list of Lists
 * children. writeToParcel writes Type first, then the four shared strings, then the children, and
 * the constructor reads them in that order. Each Lists in turn writes its own List leaves, so one
 * writeTypedList call on the top list serialises the whole tree.
 */
package com.gardaria.wholesale.api.searchnavlist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Listss implements Parcelable {

    /**
     * Type exists only at this level; Lists and List have no such field, so the layouts are not
     * interchangeable.
     */
    public String Type;
    public String Name;
    public String Search;
    public String Value;
    public String Image;
    public ArrayList<Lists> List;

    protected Listss(Parcel in) {
        Type = in.readString();
        Name = in.readString();
        Search = in.readString();
        Value = in.readString();
        Image = in.readString();
        List = in.createTypedArrayList(Lists.CREATOR);
    }

    public static final Creator<Listss> CREATOR = new Creator<Listss>() {
        @Override
        public Listss createFromParcel(Parcel in) {
            return new Listss(in);
        }

        @Override
        public Listss[] newArray(int size) {
            return new Listss[size];
        }
    };

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public ArrayList<Lists> getList() {
        return List;
    }

    public void setList(ArrayList<Lists> list) {
        List = list;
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

    public String getSearch() {
        return Search;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(Name);
        dest.writeString(Search);
        dest.writeString(Value);
        dest.writeString(Image);
        dest.writeTypedList(List);
    }

}

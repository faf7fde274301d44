/*
 * Holds the space group: a name and an ArrayList of sortList List entries, parcelled with the same
 * layout as SortList. Name is written first and the typed list second, and the constructor must
 * read them back in that order using List.CREATOR.
 */
package com.gardaria.wholesale.api.sortList;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 系列、空间等nav数据内容
 */
public class SpaceList implements Parcelable {
    public String Name;
    public ArrayList<List> List;

    protected SpaceList(Parcel in) {
        Name = in.readString();
        // The full class name is needed because the field List hides the type name here; a null
        // list is written as a marker and read back as null.
        List = in.createTypedArrayList(com.gardaria.wholesale.api.sortList.List.CREATOR);
    }

    public static final Creator<SpaceList> CREATOR = new Creator<SpaceList>() {
        @Override
        public SpaceList createFromParcel(Parcel in) {
            return new SpaceList(in);
        }

        @Override
        public SpaceList[] newArray(int size) {
            return new SpaceList[size];
        }
    };

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public ArrayList<List> getList() {
        return List;
    }

    public void setList(ArrayList<List> list) {
        List = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeTypedList(List);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds the style group: a name and an ArrayList of sortList List entries, parcelled with the same
 * layout as SortList and SpaceList. writeToParcel and the Parcel constructor must agree on the
 * order, Name first and then the typed list.
 */
package com.gardaria.wholesale.api.sortList;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 系列、空间等nav数据内容
 */
public class StyleList implements Parcelable {
    public String Name;
    public ArrayList<List> List;

    protected StyleList(Parcel in) {
        Name = in.readString();
        // Because the field List hides the type name, List.CREATOR is reached through its full
        // name; an empty list comes back empty and a null list comes back null.
        List = in.createTypedArrayList(com.gardaria.wholesale.api.sortList.List.CREATOR);
    }

    public static final Creator<StyleList> CREATOR = new Creator<StyleList>() {
        @Override
        public StyleList createFromParcel(Parcel in) {
            return new StyleList(in);
        }

        @Override
        public StyleList[] newArray(int size) {
            return new StyleList[size];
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

/*
 * Pairs a group name with an ArrayList of sortList List entries and carries both across a Parcel.
 * writeToParcel writes Name and then the list with writeTypedList. The constructor reads Name and
 * rebuilds the list with List.CREATOR, so both methods must keep the same order and element type.
 */
package com.gardaria.wholesale.api.sortList;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 系列、空间等nav数据内容
 */
public class SortList implements Parcelable {
    public String Name;
    public ArrayList<List> List;

    protected SortList(Parcel in) {
        Name = in.readString();
        // The field List hides the class name here, so the element type's CREATOR is reached
        // through its full name; a list written as null comes back as null.
        List = in.createTypedArrayList(com.gardaria.wholesale.api.sortList.List.CREATOR);
    }

    public static final Creator<SortList> CREATOR = new Creator<SortList>() {
        @Override
        public SortList createFromParcel(Parcel in) {
            return new SortList(in);
        }

        @Override
        public SortList[] newArray(int size) {
            return new SortList[size];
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeTypedList(List);
    }
}

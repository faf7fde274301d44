/*
 * Groups the four navigation sections, SortList, StyleList, SpaceList and More, into one object
 * that JsonNavList carries. writeToParcel writes each section with writeParcelable in that order,
 * and the Parcel constructor reads them back in the same order, each with its own class loader.
 * Any section may be null, and the order must be kept identical in both methods.
 */
package com.gardaria.wholesale.api.sortList;

import android.os.Parcel;
import android.os.Parcelable;

public class data implements Parcelable {
    /**
     * Each field has the same name as its type, so inside this class the bare names SortList,
     * StyleList, SpaceList and More mean the fields, and the types are reached through their full
     * package names.
     */
    public SortList SortList;
    public StyleList StyleList;
    public SpaceList SpaceList;
    public More More;

    protected data(Parcel in) {
        // readParcelable reads the class name stored by writeParcelable and loads that class's
        // CREATOR through the given loader. Reading out of order would hand a section of the wrong
        // type to a field and fail on the cast.
        SortList = in.readParcelable(com.gardaria.wholesale.api.sortList.SortList.class.getClassLoader());
        StyleList = in.readParcelable(com.gardaria.wholesale.api.sortList.StyleList.class.getClassLoader());
        SpaceList = in.readParcelable(com.gardaria.wholesale.api.sortList.SpaceList.class.getClassLoader());
        More = in.readParcelable(com.gardaria.wholesale.api.sortList.More.class.getClassLoader());
    }

    public static final Creator<data> CREATOR = new Creator<data>() {
        @Override
        public data createFromParcel(Parcel in) {
            return new data(in);
        }

        @Override
        public data[] newArray(int size) {
            return new data[size];
        }
    };

    public com.gardaria.wholesale.api.sortList.SortList getSortList() {
        return SortList;
    }

    public void setSortList(com.gardaria.wholesale.api.sortList.SortList sortList) {
        SortList = sortList;
    }

    public com.gardaria.wholesale.api.sortList.StyleList getStyleList() {
        return StyleList;
    }

    public void setStyleList(com.gardaria.wholesale.api.sortList.StyleList styleList) {
        StyleList = styleList;
    }

    public com.gardaria.wholesale.api.sortList.SpaceList getSpaceList() {
        return SpaceList;
    }

    public void setSpaceList(com.gardaria.wholesale.api.sortList.SpaceList spaceList) {
        SpaceList = spaceList;
    }

    public com.gardaria.wholesale.api.sortList.More getMore() {
        return More;
    }

    public void setMore(com.gardaria.wholesale.api.sortList.More more) {
        More = more;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through to each section's own writeToParcel.
        dest.writeParcelable(SortList, flags);
        dest.writeParcelable(StyleList, flags);
        dest.writeParcelable(SpaceList, flags);
        dest.writeParcelable(More, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

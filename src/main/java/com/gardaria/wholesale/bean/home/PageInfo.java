/*
 * Carries the three paging counters of a list response and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move the ints in one fixed
 * order. CREATOR is the static hook Android uses to rebuild the object.
 */
package com.gardaria.wholesale.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Paging info of a list response. Lists stop loading more once the requested page reaches
 * total_pages; the goods list also treats last == 0 or last == current as the end.
 */
public class PageInfo implements Parcelable {
    private int total_pages;
    private int current;
    private int last;

    public int getTotal_pages() {
        return total_pages;
    }

    public int getCurrent() {
        return current;
    }

    public int getLast() {
        return last;
    }

    public PageInfo() {
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three values are ints, so a swapped write goes unnoticed. Writing current before
        // total_pages would turn total_pages 5, current 2 into total_pages 2, current 5 on the
        // reading side.
        dest.writeInt(this.total_pages);
        dest.writeInt(this.current);
        dest.writeInt(this.last);
    }

    protected PageInfo(Parcel in) {
        this.total_pages = in.readInt();
        this.current = in.readInt();
        this.last = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PageInfo> CREATOR = new Parcelable.Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel source) {
            return new PageInfo(source);
        }

        @Override
        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };
}

/*
 * Holds paging figures for a list result (current page, record count, page size and page count)
 * and passes them through Parcels as four ints in declaration order. Nothing here derives
 * PageCount from RecordCount and PageSize or checks that CurrentPage is in range; each value is
 * stored as set.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Page implements Parcelable {
    public int CurrentPage;
    public int RecordCount;
    public int PageSize;
    public int PageCount;

    /**
     * All four fields start at 0 when built this way.
     */
    public Page() {
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.CurrentPage = currentPage;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        this.RecordCount = recordCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.CurrentPage);
        dest.writeInt(this.RecordCount);
        dest.writeInt(this.PageSize);
        dest.writeInt(this.PageCount);
    }

    /**
     * Reads the four ints in the order writeToParcel wrote them; swapping two would silently
     * exchange their values, since all four are ints.
     */
    protected Page(Parcel in) {
        this.CurrentPage = in.readInt();
        this.RecordCount = in.readInt();
        this.PageSize = in.readInt();
        this.PageCount = in.readInt();
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel source) {
            return new Page(source);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}

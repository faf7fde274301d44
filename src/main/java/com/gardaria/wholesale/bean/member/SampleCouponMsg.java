/*
 * Paged sample-coupon list response that can itself be parcelled. The status fields, the list of
 * SampleCouponItem and the PageInfo are written together, and each item is written by its own
 * writeToParcel.
 */
package com.gardaria.wholesale.bean.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

/**
 * 样品券列表
 */

public class SampleCouponMsg implements Parcelable {
    public int msgcode;
    public String domsg;
    ArrayList<SampleCouponItem> data;
    PageInfo page;

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

    public ArrayList<SampleCouponItem> getData() {
        return data;
    }

    public void setData(ArrayList<SampleCouponItem> data) {
        this.data = data;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.msgcode);
        dest.writeString(this.domsg);
        // writeTypedList writes a count and then each item. A null list is written as -1 and comes
        // back as null; an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.data);
        // page is written together with its class name, so a null page is allowed and reads back
        // as null.
        dest.writeParcelable(this.page, flags);
    }

    public SampleCouponMsg() {
    }

    /**
     * Reads in the same order as writeToParcel: the int, the string, the list, then the page.
     */
    protected SampleCouponMsg(Parcel in) {
        this.msgcode = in.readInt();
        this.domsg = in.readString();
        this.data = in.createTypedArrayList(SampleCouponItem.CREATOR);
        // PageInfo's class loader lets readParcelable resolve the class name that writeParcelable
        // stored.
        this.page = in.readParcelable(PageInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SampleCouponMsg> CREATOR = new Parcelable.Creator<SampleCouponMsg>() {
        @Override
        public SampleCouponMsg createFromParcel(Parcel source) {
            return new SampleCouponMsg(source);
        }

        @Override
        public SampleCouponMsg[] newArray(int size) {
            return new SampleCouponMsg[size];
        }
    };
}

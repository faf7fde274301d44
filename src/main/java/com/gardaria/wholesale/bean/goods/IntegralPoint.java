/*
 * Pairs a display label with a point value, both strings, and parcels them as text then point.
 * CREATOR rebuilds an instance by reading them in the same order.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegralPoint implements Parcelable {

    /**
     * text : 会员折扣
     * point : 93.0折
     */

    public String text;
    /**
     * Kept as text exactly as set, like the sample above, so any numeric part has to be parsed by
     * the caller.
     */
    public String point;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The reader takes the two strings by position, so writing point first would swap text and
     * point on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.point);
    }

    public IntegralPoint() {
    }

    protected IntegralPoint(Parcel in) {
        this.text = in.readString();
        this.point = in.readString();
    }

    public static final Parcelable.Creator<IntegralPoint> CREATOR = new Parcelable.Creator<IntegralPoint>() {
        @Override
        public IntegralPoint createFromParcel(Parcel source) {
            return new IntegralPoint(source);
        }

        @Override
        public IntegralPoint[] newArray(int size) {
            return new IntegralPoint[size];
        }
    };
}

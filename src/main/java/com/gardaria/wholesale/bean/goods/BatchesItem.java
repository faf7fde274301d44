/*
 * One ladder-price tier, passed between screens as a Parcelable. All four values stay strings as
 * received, so callers parse min and max themselves and must treat an empty max as open-ended.
 * Both parcel directions handle price, number, min and max in that order.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tier of a goods' ladder price: price applies to quantities from min to max (an empty max
 * means no upper bound); number is the tier's quantity text.
 */
public class BatchesItem implements Parcelable {
    private String price;
    private String number;
    /**
     * Example: min "10" with an empty max means this price applies to 10 or more.
     */
    private String min;
    /**
     * Null after parcelling only if it was null before, since writeString keeps nulls.
     */
    private String max;

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public BatchesItem() {
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeString(this.number);
        dest.writeString(this.min);
        dest.writeString(this.max);
    }

    protected BatchesItem(Parcel in) {
        this.price = in.readString();
        this.number = in.readString();
        this.min = in.readString();
        this.max = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BatchesItem> CREATOR = new Parcelable.Creator<BatchesItem>() {
        @Override
        public BatchesItem createFromParcel(Parcel source) {
            return new BatchesItem(source);
        }

        @Override
        public BatchesItem[] newArray(int size) {
            return new BatchesItem[size];
        }
    };
}

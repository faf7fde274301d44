/*
 * Keeps a text, a sample_price string and an int status as a Parcelable, written and read back in
 * that order through writeToParcel, the Parcel constructor and CREATOR.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class SampleBean implements Parcelable {
    private String text;
    private String sample_price;//Price
    /**
     * This is a plain int, so a bean that was never given a status holds 0 and parcels it as 0.
     */
    private int status;


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSample_price() {
        return sample_price;
    }

    public void setSample_price(String sample_price) {
        this.sample_price = sample_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SampleBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.sample_price);
        // Written with writeInt after the two strings, so the reader's readInt must stay third to
        // match.
        dest.writeInt(this.status);
    }

    protected SampleBean(Parcel in) {
        this.text = in.readString();
        this.sample_price = in.readString();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<SampleBean> CREATOR = new Parcelable.Creator<SampleBean>() {
        @Override
        public SampleBean createFromParcel(Parcel source) {
            return new SampleBean(source);
        }

        @Override
        public SampleBean[] newArray(int size) {
            return new SampleBean[size];
        }
    };
}

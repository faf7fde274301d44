/*
 * Holds six public String fields that can travel inside an Android Parcel. writeToParcel writes
 * them in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.gardaria.wholesale.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

public class ImGoodsItem implements Parcelable {
    public String goods_id;
    public String title;
    public String item_sn;
    public String std;
    public String price;
    public String image;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goods_id);
        dest.writeString(this.title);
        dest.writeString(this.item_sn);
        dest.writeString(this.std);
        dest.writeString(this.price);
        dest.writeString(this.image);
    }

    public ImGoodsItem() {
    }

    /**
     * The order of reads must match writeToParcel exactly; because every value is a String,
     * swapping two reads would put, say, title into goods_id without any error. Null values
     * round-trip as null.
     */
    protected ImGoodsItem(Parcel in) {
        this.goods_id = in.readString();
        this.title = in.readString();
        this.item_sn = in.readString();
        this.std = in.readString();
        this.price = in.readString();
        this.image = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImGoodsItem> CREATOR = new Parcelable.Creator<ImGoodsItem>() {
        @Override
        public ImGoodsItem createFromParcel(Parcel source) {
            return new ImGoodsItem(source);
        }

        @Override
        public ImGoodsItem[] newArray(int size) {
            return new ImGoodsItem[size];
        }
    };
}

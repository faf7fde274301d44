/*
 * Holds one goods number record: a string Id, an int Number and the string GoodsId.
 * JsonGoodsNumber nests one of these. It moves through a Parcel as string, int, string in the
 * order Id, Number, GoodsId, and both writeToParcel and the Parcel constructor must keep that
 * order.
 */
package com.gardaria.wholesale.api.dismantle.addnumber;

import android.os.Parcel;
import android.os.Parcelable;

public class data implements Parcelable {

    public String Id;
    public int Number;
    public String GoodsId;

    protected data(Parcel in) {
        Id = in.readString();
        // Read between the two strings, as written; reading it anywhere else would shift every
        // later field.
        Number = in.readInt();
        GoodsId = in.readString();
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeInt(Number);
        dest.writeString(GoodsId);
    }

    @Override
    public int describeContents() {
        return 0;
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
}

/*
 * Describes one cart entry (an Id, a GoodsId and an integer Number) and flattens it to a Parcel as
 * two strings and an int. The protected constructor, reached through CREATOR, reads them back in
 * the same order.
 */
package com.gardaria.wholesale.api.goodscart;

import android.os.Parcel;
import android.os.Parcelable;

public class data implements Parcelable {
    /**
     * Id : string
     * GoodsId : string
     * Number : 0
     */

    public String Id;
    public String GoodsId;
    public int Number;

    /**
     * Field order here mirrors writeToParcel: Id, GoodsId, Number. Both sides must change
     * together, or every later read picks up the wrong value.
     */
    protected data(Parcel in) {
        Id = in.readString();
        GoodsId = in.readString();
        Number = in.readInt();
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

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String GoodsId) {
        this.GoodsId = GoodsId;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }

    /**
     * Number is a plain int, so an entry whose Number was never set is written and read back as 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(GoodsId);
        dest.writeInt(Number);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

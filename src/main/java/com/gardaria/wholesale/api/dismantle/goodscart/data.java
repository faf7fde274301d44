/*
 * One line of a cart group: the line id, the quantity in Number, the goods id, a SumPrice kept as
 * text, member points, the chosen GoodsPrice and a list of GoodsActiver entries. It travels in a
 * Parcel field by field in a fixed order shared by writeToParcel and the Parcel constructor, and
 * CREATOR lets Android rebuild single items or arrays of them.
 */
package com.gardaria.wholesale.api.dismantle.goodscart;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.GoodsActiver;
import com.gardaria.wholesale.api.GoodsPrice;

import java.util.ArrayList;

public class data implements Parcelable {
    /**
     * Id : 29bcb1dc-71ea-4cae-8b7a-6d7043824d74
     * Number : 1
     * GoodsId : 5eaf87fd-e4fb-40b6-bc71-018516bf0233
     * SumPrice : 200
     * GoodsPrice : {"Id":"587c3989-72a1-4c13-b45a-aefa220e2ac3","Price":200,"GoodsId":"5eaf87fd-e4fb-40b6-bc71-018516bf0233","SkuType":"餐具","SkuValue":"韩","Decription":"","PriceOunt":-1,"IsInputTempPrice":true}
     * GoodsActiver : []
     */

    public String Id;
    public int Number;
    public String GoodsId;
    /**
     * SumPrice is a string because the sample sends it quoted as "200", while GoodsPrice.Price
     * arrives as the number 200.
     */
    public String SumPrice;
    public double MemberPoint;
    public GoodsPrice GoodsPrice;
    public ArrayList<GoodsActiver> GoodsActiver;

    public String getSumPrice() {
        return SumPrice;
    }

    public void setSumPrice(String sumPrice) {
        SumPrice = sumPrice;
    }

    public double getMemberPoint() {
        return MemberPoint;
    }

    public void setMemberPoint(double memberPoint) {
        MemberPoint = memberPoint;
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

    public GoodsPrice getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(GoodsPrice goodsPrice) {
        GoodsPrice = goodsPrice;
    }

    public ArrayList<GoodsActiver> getGoodsActiver() {
        return GoodsActiver;
    }

    public void setGoodsActiver(ArrayList<GoodsActiver> goodsActiver) {
        GoodsActiver = goodsActiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public data() {
    }
    /**
     * The write order is Id, Number, GoodsId, GoodsPrice, GoodsActiver, SumPrice, MemberPoint,
     * which differs from the field order. The Parcel constructor must read in exactly this
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeInt(this.Number);
        dest.writeString(this.GoodsId);
        dest.writeParcelable(this.GoodsPrice, flags);
        // A null list is written as a count of -1, which createTypedArrayList turns back into
        // null. A missing GoodsActiver therefore comes back as null rather than as an empty list.
        dest.writeTypedList(this.GoodsActiver);
        dest.writeString(this.SumPrice);
        dest.writeDouble(this.MemberPoint);
    }

    protected data(Parcel in) {
        this.Id = in.readString();
        this.Number = in.readInt();
        this.GoodsId = in.readString();
        this.GoodsPrice = in.readParcelable(com.gardaria.wholesale.api.GoodsPrice.class.getClassLoader());
        // The type is spelled out in full because the field GoodsActiver has the same simple name.
        // A bare GoodsActiver.CREATOR would be read as a member of the list field.
        this.GoodsActiver = in.createTypedArrayList(com.gardaria.wholesale.api.GoodsActiver.CREATOR);
        this.SumPrice = in.readString();
        this.MemberPoint = in.readDouble();
    }

    public static final Parcelable.Creator<data> CREATOR = new Parcelable.Creator<data>() {
        @Override
        public data createFromParcel(Parcel source) {
            return new data(source);
        }

        @Override
        public data[] newArray(int size) {
            return new data[size];
        }
    };
}

/*
 * Holds the order's cart goods list but parcels none of it. writeToParcel writes nothing and the
 * Parcel constructor reads nothing, so List is null on any copy read back from a Parcel.
 */
package com.gardaria.wholesale.api.dismantle.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.dismantle.goodscart.Goods;

import java.util.ArrayList;

/**
 * The cart part of an order payload: the cart grouped by manufacturer, as in JsonGoodsCart.
 * Goods writes nothing to a Parcel (like JsonGoodsCart), so neither does this; CREATOR only lets
 * OrderData read it back, empty.
 */
public class CartList implements Parcelable {
    /**
     * Set only by direct assignment; the class never writes it to a Parcel or reads it back.
     */
    public ArrayList<Goods> List;

    public ArrayList<Goods> getList() {
        return List;
    }

    protected CartList(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CartList> CREATOR = new Creator<CartList>() {
        @Override
        public CartList createFromParcel(Parcel in) {
            return new CartList(in);
        }

        @Override
        public CartList[] newArray(int size) {
            return new CartList[size];
        }
    };
}

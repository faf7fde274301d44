/*
 * Pairs a GoodsId string with a double Money amount for one goods item and parcels them string
 * first, double second; the Parcel constructor must read them in that same order.
 */
package com.gardaria.wholesale.api.goodspostmoney;

import android.os.Parcel;
import android.os.Parcelable;

public class money implements Parcelable
{
    public String GoodsId;
    public double Money;

    protected money(Parcel in)
    {
        GoodsId = in.readString();
        // The double is copied exactly, so the amount read back equals the one written; no
        // rounding to cents happens at this layer.
        Money = in.readDouble();
    }

    public static final Creator<money> CREATOR = new Creator<money>()
    {
        @Override
        public money createFromParcel(Parcel in)
        {
            return new money(in);
        }

        @Override
        public money[] newArray(int size)
        {
            return new money[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(GoodsId);
        dest.writeDouble(Money);
    }

    public String getGoodsId()
    {
        return GoodsId;
    }

    public void setGoodsId(String goodsId)
    {
        GoodsId = goodsId;
    }

    public double getMoney()
    {
        return Money;
    }

    public void setMoney(double money)
    {
        Money = money;
    }
}

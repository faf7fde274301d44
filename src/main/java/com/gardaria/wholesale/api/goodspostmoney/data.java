/*
 * Holds the list of money entries inside JsonGoodsPostMoney and parcels it as a typed list, so
 * money.writeToParcel writes each element and money.CREATOR rebuilds it, with no class name stored
 * per element.
 */
package com.gardaria.wholesale.api.goodspostmoney;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class data implements Parcelable
{
    public ArrayList<money> list;

    protected data(Parcel in)
    {
        // Matches writeTypedList below; a null list written there reads back as null, not as an
        // empty list.
        list = in.createTypedArrayList(money.CREATOR);
    }

    public static final Creator<data> CREATOR = new Creator<data>()
    {
        @Override
        public data createFromParcel(Parcel in)
        {
            return new data(in);
        }

        @Override
        public data[] newArray(int size)
        {
            return new data[size];
        }
    };

    public ArrayList<money> getList()
    {
        return list;
    }

    public void setList(ArrayList<money> list)
    {
        this.list = list;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(list);
    }
}

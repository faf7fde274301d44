/*
 * Wraps a data object whose list holds money entries, each pairing a goods id with an amount,
 * together with an int msgcode and a String domsg. The whole tree can be passed as an Android
 * Parcel. The constructor and writeToParcel walk the fields in the same order: data, then msgcode,
 * then domsg. data in turn parcels its list element by element through money, so reordering either
 * side alone would misread every later field.
 */
package com.gardaria.wholesale.api.goodspostmoney;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品邮费
 */
public class JsonGoodsPostMoney implements Parcelable
{
    public data data;
    public int msgcode;
    public String domsg;

    protected JsonGoodsPostMoney(Parcel in)
    {
        // The data class's loader lets readParcelable find that class's CREATOR, and a null data
        // written by writeParcelable reads back as null.
        data = in.readParcelable(com.gardaria.wholesale.api.goodspostmoney.data.class.getClassLoader());
        msgcode = in.readInt();
        domsg = in.readString();
    }

    public static final Creator<JsonGoodsPostMoney> CREATOR = new Creator<JsonGoodsPostMoney>()
    {
        @Override
        public JsonGoodsPostMoney createFromParcel(Parcel in)
        {
            return new JsonGoodsPostMoney(in);
        }

        @Override
        public JsonGoodsPostMoney[] newArray(int size)
        {
            return new JsonGoodsPostMoney[size];
        }
    };

    public com.gardaria.wholesale.api.goodspostmoney.data getData()
    {
        return data;
    }

    public void setData(com.gardaria.wholesale.api.goodspostmoney.data data)
    {
        this.data = data;
    }

    public int getMsgcode()
    {
        return msgcode;
    }

    public void setMsgcode(int msgcode)
    {
        this.msgcode = msgcode;
    }

    public String getDomsg()
    {
        return domsg;
    }

    public void setDomsg(String domsg)
    {
        this.domsg = domsg;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(data, flags);
        dest.writeInt(msgcode);
        dest.writeString(domsg);
    }
}

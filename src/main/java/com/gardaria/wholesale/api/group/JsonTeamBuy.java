/*
 * Wraps the status fields msgcode and domsg around a data object of this package, which holds a
 * group buy's start and finish times, title and image, and moves all three through a Parcel. Here
 * the order is msgcode, domsg, then data, the reverse placement of data compared with
 * JsonGoodsPostMoney. The constructor and writeToParcel must keep that order identical.
 */
package com.gardaria.wholesale.api.group;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonTeamBuy implements Parcelable
{
    public int msgcode;
    public String domsg;
    /**
     * This is com.gardaria.wholesale.api.group.data, not the same-named class in goodspostmoney;
     * the constructor spells out the full package when it fetches the class loader.
     */
    public data data;

    protected JsonTeamBuy(Parcel in)
    {
        msgcode = in.readInt();
        domsg = in.readString();
        data = in.readParcelable(com.gardaria.wholesale.api.group.data.class.getClassLoader());
    }

    public static final Creator<JsonTeamBuy> CREATOR = new Creator<JsonTeamBuy>()
    {
        @Override
        public JsonTeamBuy createFromParcel(Parcel in)
        {
            return new JsonTeamBuy(in);
        }

        @Override
        public JsonTeamBuy[] newArray(int size)
        {
            return new JsonTeamBuy[size];
        }
    };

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

    public data getData()
    {
        return data;
    }

    public void setData(data data)
    {
        this.data = data;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(msgcode);
        dest.writeString(domsg);
        dest.writeParcelable(data, flags);
    }
}

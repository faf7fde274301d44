/*
 * Holds the timing and display data of a group buy: start and finish Time values, an IsStart flag,
 * a double TimeLen, an int Num, a title, a top image and two text fields, MakeTime and
 * ShippedTime. It parcels them for JsonTeamBuy in the order TopImage, Num, TimeStart, TimeFinish,
 * Title, IsStart, TimeLen, MakeTime, ShippedTime. That order differs from the declaration order,
 * so a field added or moved on one side must be placed at the same spot on the other.
 */
package com.gardaria.wholesale.api.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Time;

/**
 * Shares its simple name with goodspostmoney.data; within this package the plain name data refers
 * to this class.
 */
public class data implements Parcelable
{

    public boolean IsStart;
    public String Title;
    public Time TimeFinish;
    public double TimeLen;
    public Time TimeStart;
    public int Num;
    public String TopImage;
    public String MakeTime;    //拼单时长 文案
    public String ShippedTime;

    protected data(Parcel in)
    {
        // Reading starts with TopImage, not IsStart, the first declared field, because the
        // constructor follows writeToParcel's order rather than the declaration.
        TopImage = in.readString();
        Num = in.readInt();
        TimeStart = in.readParcelable(Time.class.getClassLoader());
        TimeFinish = in.readParcelable(Time.class.getClassLoader());
        Title = in.readString();
        // One byte per boolean: 1 for true, 0 for false, with any nonzero byte read as true.
        IsStart = in.readByte() != 0;
        // TimeLen is parceled on its own; nothing in this class derives it from TimeStart and
        // TimeFinish or checks it against them.
        TimeLen = in.readDouble();
        MakeTime = in.readString();
        ShippedTime = in.readString();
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

    public String getTopImage()
    {
        return TopImage;
    }

    public void setTopImage(String topImage)
    {
        TopImage = topImage;
    }

    public int getNum()
    {
        return Num;
    }

    public void setNum(int num)
    {
        Num = num;
    }

    public Time getTimeStart()
    {
        return TimeStart;
    }

    public void setTimeStart(Time timeStart)
    {
        TimeStart = timeStart;
    }

    public Time getTimeFinish()
    {
        return TimeFinish;
    }

    public void setTimeFinish(Time timeFinish)
    {
        TimeFinish = timeFinish;
    }

    public String getTitle()
    {
        return Title;
    }

    public void setTitle(String title)
    {
        Title = title;
    }

    public boolean isStart()
    {
        return IsStart;
    }

    public void setStart(boolean start)
    {
        IsStart = start;
    }

    public double getTimeLen()
    {
        return TimeLen;
    }

    public void setTimeLen(double timeLen)
    {
        TimeLen = timeLen;
    }

    public String getMakeTime()
    {
        return MakeTime;
    }

    public void setMakeTime(String makeTime)
    {
        MakeTime = makeTime;
    }

    public String getShippedTime()
    {
        return ShippedTime;
    }

    public void setShippedTime(String shippedTime)
    {
        ShippedTime = shippedTime;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(TopImage);
        dest.writeInt(Num);
        dest.writeParcelable(TimeStart, flags);
        dest.writeParcelable(TimeFinish, flags);
        dest.writeString(Title);
        dest.writeByte((byte) (IsStart ? 1 : 0));
        dest.writeDouble(TimeLen);
        dest.writeString(MakeTime);
        dest.writeString(ShippedTime);
    }
}

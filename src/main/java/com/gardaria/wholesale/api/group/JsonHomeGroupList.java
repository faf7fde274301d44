/*
 * Carries one HomeGroup under data, together with the int msgcode and String domsg status fields
 * that the other wrappers in these packages also carry.
 */
package com.gardaria.wholesale.api.group;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonHomeGroupList implements Parcelable
{
    /**
     * A single HomeGroup; the item list itself sits in that HomeGroup's List field.
     */
    public HomeGroup data;
    public int msgcode;
    public String domsg;

    public HomeGroup getData()
    {
        return data;
    }

    public void setData(HomeGroup data)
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
    }
}

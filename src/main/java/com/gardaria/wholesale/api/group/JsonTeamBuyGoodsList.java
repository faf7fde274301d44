/*
 * Carries one page of item entries with a Page object from the parent api package, plus the
 * msgcode and domsg status fields, all reachable as public fields or through getters and setters.
 */
package com.gardaria.wholesale.api.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;

import java.util.ArrayList;

public class JsonTeamBuyGoodsList implements Parcelable
{
    public ArrayList<item> List;
    /**
     * The field shares its name with its type, so inside this class the simple name Page in an
     * expression means the field; the accessors name the type by its full package.
     */
    public Page Page;
    public int msgcode;
    public String domsg;

    public ArrayList<item> getList()
    {
        return List;
    }

    public void setList(ArrayList<item> list)
    {
        List = list;
    }

    public com.gardaria.wholesale.api.Page getPage()
    {
        return Page;
    }

    public void setPage(com.gardaria.wholesale.api.Page page)
    {
        Page = page;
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

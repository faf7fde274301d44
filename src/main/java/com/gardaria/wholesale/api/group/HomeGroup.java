/*
 * Groups a list of item entries under one Image string and one Title, each reachable as a public
 * field or through its getter and setter.
 */
package com.gardaria.wholesale.api.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeGroup implements Parcelable
{
    /**
     * Holds item objects of this package, the same element type that JsonTeamBuyGoodsList pages
     * through.
     */
    public ArrayList<item> List;
    public String Image;
    public String Title;

    public ArrayList<item> getList()
    {
        return List;
    }

    public void setList(ArrayList<item> list)
    {
        List = list;
    }

    public String getImage()
    {
        return Image;
    }

    public void setImage(String image)
    {
        Image = image;
    }

    public String getTitle()
    {
        return Title;
    }

    public void setTitle(String title)
    {
        Title = title;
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

/*
 * Payload of JsonRebateGoodsTopList: an image path, a title and a list of goodslist Goods, which
 * is empty in the sample.
 */
package com.gardaria.wholesale.api.dismantle.goodslist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class data implements Parcelable {
    /**
     * Image : /s/app/images/f5d21d44-671d-48e8-9470-c07f708fa576.png
     * Title : 哎哟喂
     * List : []
     */

    public String Image;
    public String Title;
    /**
     * List has no initializer, so it stays null until a setter or reader assigns it. An empty list
     * from the reply is a different state from null.
     */
    public ArrayList<Goods> List;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public ArrayList<Goods> getList() {
        return List;
    }

    public void setList(ArrayList<Goods> list) {
        List = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

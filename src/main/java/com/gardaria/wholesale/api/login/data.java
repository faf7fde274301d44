/*
 * Groups two Img values, YinyeImg and ShopImg, and parcels them one after the other with
 * writeParcelable. The constructor reads them back in the order they are written, using Img's
 * class loader for each. Either value may be null, since writeParcelable writes a null marker that
 * readParcelable returns as null.
 */
package com.gardaria.wholesale.api.login;

import android.os.Parcel;
import android.os.Parcelable;

public class data implements Parcelable {

    public Img YinyeImg;

    public Img ShopImg;

    protected data(Parcel in) {
        YinyeImg = in.readParcelable(Img.class.getClassLoader());
        ShopImg = in.readParcelable(Img.class.getClassLoader());
    }

    public static final Creator<data> CREATOR = new Creator<data>() {
        @Override
        public data createFromParcel(Parcel in) {
            return new data(in);
        }

        @Override
        public data[] newArray(int size) {
            return new data[size];
        }
    };

    public Img getYinyeImg() {
        return YinyeImg;
    }

    public void setYinyeImg(Img YinyeImg) {
        this.YinyeImg = YinyeImg;
    }

    public Img getShopImg() {
        return ShopImg;
    }

    public void setShopImg(Img ShopImg) {
        this.ShopImg = ShopImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(YinyeImg, flags);
        dest.writeParcelable(ShopImg, flags);
    }
}

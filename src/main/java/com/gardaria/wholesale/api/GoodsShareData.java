/*
 * Describes share content and carries it through Android Parcels: a background image string and a
 * colour string, plus three TextData blocks for propaganda, phone and address. The two strings and
 * then the three nested objects are written and read in one fixed order.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsShareData implements Parcelable {
    public String BgImage;
    public String BgColor;
    public TextData Propaganda;
    public TextData Phone;
    public TextData Address;

    public String getBgImage() {
        return BgImage;
    }

    public void setBgImage(String bgImage) {
        BgImage = bgImage;
    }

    public String getBgColor() {
        return BgColor;
    }

    public void setBgColor(String bgColor) {
        BgColor = bgColor;
    }

    public TextData getPropaganda() {
        return Propaganda;
    }

    public void setPropaganda(TextData propaganda) {
        Propaganda = propaganda;
    }

    public TextData getPhone() {
        return Phone;
    }

    public void setPhone(TextData phone) {
        Phone = phone;
    }

    public TextData getAddress() {
        return Address;
    }

    public void setAddress(TextData address) {
        Address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BgImage);
        dest.writeString(this.BgColor);
        dest.writeParcelable(this.Propaganda, flags);
        dest.writeParcelable(this.Phone, flags);
        dest.writeParcelable(this.Address, flags);
    }

    public GoodsShareData() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: BgImage, BgColor, Propaganda, Phone,
     * Address.
     */
    protected GoodsShareData(Parcel in) {
        this.BgImage = in.readString();
        this.BgColor = in.readString();
        // TextData's class loader lets readParcelable resolve the nested class name stored by
        // writeParcelable.
        this.Propaganda = in.readParcelable(TextData.class.getClassLoader());
        this.Phone = in.readParcelable(TextData.class.getClassLoader());
        this.Address = in.readParcelable(TextData.class.getClassLoader());
    }

    public static final Parcelable.Creator<GoodsShareData> CREATOR = new Parcelable.Creator<GoodsShareData>() {
        @Override
        public GoodsShareData createFromParcel(Parcel source) {
            return new GoodsShareData(source);
        }

        @Override
        public GoodsShareData[] newArray(int size) {
            return new GoodsShareData[size];
        }
    };
}

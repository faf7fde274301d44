/*
 * Holds one entry of an activity list: a type marker, a name, a background image and a background
 * color, all kept as strings. It is Parcelable so a list of these can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the four strings in the same
 * order: Type, Name, BgImg, BgColor. A Parcel carries no field names, so a mismatch would put
 * values in the wrong fields.
 */
package com.gardaria.wholesale.api.checkup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动数据
 */
public class ActiData implements Parcelable {
    /**
     * Type : 活动标识（跳转标记）
     * Name : 活动名称
     * BgImg : 活动背景图
     * BgColor : 活动背景色
     */

    String Type;
    String Name;
    String BgImg;
    String BgColor;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getBgImg() {
        return BgImg;
    }

    public void setBgImg(String bgImg) {
        this.BgImg = bgImg;
    }

    public String getBgColor() {
        return BgColor;
    }

    public void setBgColor(String bgColor) {
        this.BgColor = bgColor;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as such and read back as null, so unset fields survive the
        // round trip.
        dest.writeString(this.Type);
        dest.writeString(this.Name);
        dest.writeString(this.BgImg);
        dest.writeString(this.BgColor);
    }

    /**
     * Empty constructor lets the object be created and then filled through the setters.
     */
    public ActiData() {
    }

    protected ActiData(Parcel in) {
        this.Type = in.readString();
        this.Name = in.readString();
        this.BgImg = in.readString();
        this.BgColor = in.readString();
    }

    public static final Parcelable.Creator<ActiData> CREATOR = new Parcelable.Creator<ActiData>() {
        @Override
        public ActiData createFromParcel(Parcel source) {
            return new ActiData(source);
        }

        @Override
        public ActiData[] newArray(int size) {
            return new ActiData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

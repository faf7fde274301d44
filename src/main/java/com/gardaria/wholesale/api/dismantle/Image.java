/*
 * Holds a shared image reference: an IsEmpty flag plus a relative and an absolute address string.
 * Per its field notes, IsEmpty is true when the user uploaded no image. It is parceled as a byte
 * followed by the two strings, in the order Relative, Absolute. It is nested inside other
 * Parcelables such as BrandIds.
 */
package com.gardaria.wholesale.api.dismantle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片地址
 * 公用标记键值
 */

public class Image implements Parcelable {

    /**
     * Key Value
     * <p>
     * IsEmpty  bool		true 用户上传为空（1张都没上传则为true）
     * <p>
     * Relative 相对地址	如：/img/photo.jpg
     * <p>
     * Absolute 绝对地址	如：https://www.baidu.com/img/photo？！jpg
     */


    public boolean IsEmpty;
    public String Relative;
    public String Absolute;

    protected Image(Parcel in) {
        // Reads the flag byte first, matching writeToParcel; any nonzero byte counts as true.
        IsEmpty = in.readByte() != 0;
        Relative = in.readString();
        Absolute = in.readString();
    }

    public boolean isEmpty() {
        return IsEmpty;
    }

    public void setEmpty(boolean empty) {
        IsEmpty = empty;
    }

    public String getRelative() {
        return Relative;
    }

    public void setRelative(String relative) {
        Relative = relative;
    }

    public String getAbsolute() {
        return Absolute;
    }

    public void setAbsolute(String absolute) {
        Absolute = absolute;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 1 for true, 0 for false.
        dest.writeByte((byte) (IsEmpty ? 1 : 0));
        dest.writeString(Relative);
        dest.writeString(Absolute);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}

/*
 * Holds a title, a number and a flag, and parcels them in the order title, number, flag. The flag
 * is stored as a single byte, and the constructor reads the three values back in that same order.
 */
package com.gardaria.wholesale.api.login;

import android.os.Parcel;
import android.os.Parcelable;

public class Img implements Parcelable {

    public String Title;
    public int Num;
    public boolean IsImgRequired;

    protected Img(Parcel in) {
        Title = in.readString();
        Num = in.readInt();
        // Any non-zero byte reads as true, so the 1 written by writeToParcel comes back as true
        // and the 0 comes back as false.
        IsImgRequired = in.readByte() != 0;
    }

    public static final Creator<Img> CREATOR = new Creator<Img>() {
        @Override
        public Img createFromParcel(Parcel in) {
            return new Img(in);
        }

        @Override
        public Img[] newArray(int size) {
            return new Img[size];
        }
    };

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public boolean isImgRequired() {
        return IsImgRequired;
    }

    /**
     * The setter drops the Is prefix of the field, matching the getter isImgRequired.
     */
    public void setImgRequired(boolean ImgRequired) {
        IsImgRequired = ImgRequired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeInt(Num);
        dest.writeByte((byte) (IsImgRequired ? 1 : 0));
    }
}

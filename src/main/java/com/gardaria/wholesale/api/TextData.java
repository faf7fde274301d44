/*
 * Pairs a text string with a colour string and moves them through Parcels, Text first and Color
 * second; GoodsShareData nests three of these.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

public class TextData implements Parcelable {
    public String Text;
    /**
     * The colour is stored as a plain string, and its format is not checked here.
     */
    public String Color;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Text);
        dest.writeString(this.Color);
    }

    public TextData() {
    }

    /**
     * Reads Text then Color, matching writeToParcel; the no-argument constructor leaves both null.
     */
    protected TextData(Parcel in) {
        this.Text = in.readString();
        this.Color = in.readString();
    }

    public static final Parcelable.Creator<TextData> CREATOR = new Parcelable.Creator<TextData>() {
        @Override
        public TextData createFromParcel(Parcel source) {
            return new TextData(source);
        }

        @Override
        public TextData[] newArray(int size) {
            return new TextData[size];
        }
    };
}

/*
 * Describes a flash sale activity as a Parcelable: its type, start and end times, advance notice
 * time and flag, and activity inventory. The five strings and then the int quantity are written by
 * writeToParcel and read in the same order by the Parcel constructor that CREATOR calls.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class SellKillAct implements Parcelable {
    private String type;//Type of flash sale
    private String timestart;//Start time
    private String timefinish;//End time
    private String timeforenotice;//Advance notice
    /**
     * Kept as a string rather than a boolean, and nothing in this class interprets its value.
     */
    private String isforenotice;//Whether to advance notice
    /**
     * Unlike the other fields this is an int, so it defaults to 0, cannot be null, and travels
     * last in the parcel.
     */
    private int quantity; // Activity inventory

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTimestart() {
        return timestart;
    }

    public void setTimestart(String timestart) {
        this.timestart = timestart;
    }

    public String getTimefinish() {
        return timefinish;
    }

    public void setTimefinish(String timefinish) {
        this.timefinish = timefinish;
    }

    public String getTimeforenotice() {
        return timeforenotice;
    }

    public void setTimeforenotice(String timeforenotice) {
        this.timeforenotice = timeforenotice;
    }

    public String getIsforenotice() {
        return isforenotice;
    }

    public void setIsforenotice(String isforenotice) {
        this.isforenotice = isforenotice;
    }

    public SellKillAct() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.timestart);
        dest.writeString(this.timefinish);
        dest.writeString(this.timeforenotice);
        dest.writeString(this.isforenotice);
        // Quantity goes last, after every string, and the constructor reads it last with readInt;
        // moving either side alone would misread it and the strings.
        dest.writeInt(this.quantity);
    }

    protected SellKillAct(Parcel in) {
        this.type = in.readString();
        this.timestart = in.readString();
        this.timefinish = in.readString();
        this.timeforenotice = in.readString();
        this.isforenotice = in.readString();
        this.quantity = in.readInt();
    }

    public static final Parcelable.Creator<SellKillAct> CREATOR = new Parcelable.Creator<SellKillAct>() {
        @Override
        public SellKillAct createFromParcel(Parcel source) {
            return new SellKillAct(source);
        }

        @Override
        public SellKillAct[] newArray(int size) {
            return new SellKillAct[size];
        }
    };
}

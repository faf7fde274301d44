/*
 * A selectable state choice made of a state code string, its display name and a selection flag,
 * which can be passed through an Android Parcel. writeToParcel and the Parcel constructor must use
 * the same field order, and CREATOR rebuilds instances from that stream.
 */
package com.gardaria.wholesale.bean.promoter;

import android.os.Parcel;
import android.os.Parcelable;

public class StateItem implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild StateItem objects and arrays from a Parcel.
     */
    public static final Creator<StateItem> CREATOR = new Creator<StateItem>() {
        @Override
        public StateItem createFromParcel(Parcel source) {
            return new StateItem(source);
        }

        @Override
        public StateItem[] newArray(int size) {
            return new StateItem[size];
        }
    };
    public String state;
    public String state_name;
    public boolean isSelect;


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.state);
        dest.writeString(this.state_name);
        // The flag is written as byte 1 or 0.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public StateItem() {
    }

    protected StateItem(Parcel in) {
        // Reads must follow the write order exactly: state, then state_name, then the flag byte;
        // swapping them would mix up the two strings.
        this.state = in.readString();
        this.state_name = in.readString();
        // Any nonzero byte reads back as true.
        this.isSelect = in.readByte() != 0;
    }
}

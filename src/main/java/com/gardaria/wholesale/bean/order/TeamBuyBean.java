/*
 * Carries team-buy figures as text from the parsed response and can travel in a Bundle as a
 * Parcelable. writeToParcel and the protected Parcel constructor write and read the six strings in
 * one fixed order. CREATOR calls that constructor to rebuild an instance.
 */
package com.gardaria.wholesale.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Team-buy state of an order or order goods: the group size, how many sold, the state, the finish
 * and shipping times and a remark.
 */
public class TeamBuyBean implements Parcelable {
    private String teambuy_number;
    private String sales;
    private String state_name;
    private String finish_time;
    private String shipped_time;
    private String rem;

    public String getTeambuy_number() {
        return teambuy_number;
    }

    public String getSales() {
        return sales;
    }

    public String getState_name() {
        return state_name;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getShipped_time() {
        return shipped_time;
    }

    public String getRem() {
        return rem;
    }

    /**
     * Declaring the Parcel constructor removes Java's default constructor, so this keeps a public
     * way to create an empty instance.
     */
    public TeamBuyBean() {
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teambuy_number);
        dest.writeString(this.sales);
        dest.writeString(this.state_name);
        dest.writeString(this.finish_time);
        dest.writeString(this.shipped_time);
        dest.writeString(this.rem);
    }

    /**
     * Reads the strings back in the order they were written: teambuy_number, sales, state_name,
     * finish_time, shipped_time, rem. Swapping two lines here would silently swap their values.
     */
    protected TeamBuyBean(Parcel in) {
        this.teambuy_number = in.readString();
        this.sales = in.readString();
        this.state_name = in.readString();
        this.finish_time = in.readString();
        this.shipped_time = in.readString();
        this.rem = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Parcelable.Creator<TeamBuyBean> CREATOR = new Parcelable.Creator<TeamBuyBean>() {
        @Override
        public TeamBuyBean createFromParcel(Parcel source) {
            return new TeamBuyBean(source);
        }

        @Override
        public TeamBuyBean[] newArray(int size) {
            // Every slot of the new array starts as null.
            return new TeamBuyBean[size];
        }
    };
}

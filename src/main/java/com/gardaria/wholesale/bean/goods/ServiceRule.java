/*
 * Holds one service rule entry as a Parcelable: id, name, link, image link, text and number, all
 * strings. writeToParcel writes the six strings in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that order, so any new field must be added at the
 * same position on both sides.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceRule implements Parcelable {
    private String liid;
    private String liname;
    private String lilink;
    private String liimglink;
    private String litext;
    /**
     * Stored as text even though it is a number, and no conversion happens in this class.
     */
    private String linumber;//Service Rule Number.

    public String getLiid() {
        return liid;
    }

    public void setLiid(String liid) {
        this.liid = liid;
    }

    public String getLiname() {
        return liname;
    }

    public void setLiname(String liname) {
        this.liname = liname;
    }

    public String getLilink() {
        return lilink;
    }

    public void setLilink(String lilink) {
        this.lilink = lilink;
    }

    public String getLiimglink() {
        return liimglink;
    }

    public void setLiimglink(String liimglink) {
        this.liimglink = liimglink;
    }

    public String getLitext() {
        return litext;
    }

    public void setLitext(String litext) {
        this.litext = litext;
    }

    public String getLinumber() {
        return linumber;
    }

    public void setLinumber(String linumber) {
        this.linumber = linumber;
    }

    public ServiceRule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so nulls pass through writeString and readString unchanged.
        dest.writeString(this.liid);
        dest.writeString(this.liname);
        dest.writeString(this.lilink);
        dest.writeString(this.liimglink);
        dest.writeString(this.litext);
        dest.writeString(this.linumber);
    }

    protected ServiceRule(Parcel in) {
        this.liid = in.readString();
        this.liname = in.readString();
        this.lilink = in.readString();
        this.liimglink = in.readString();
        this.litext = in.readString();
        this.linumber = in.readString();
    }

    public static final Parcelable.Creator<ServiceRule> CREATOR = new Parcelable.Creator<ServiceRule>() {
        @Override
        public ServiceRule createFromParcel(Parcel source) {
            return new ServiceRule(source);
        }

        @Override
        public ServiceRule[] newArray(int size) {
            // Only allocates an array of the given size filled with nulls, which Parcel uses when
            // reading typed arrays of ServiceRule.
            return new ServiceRule[size];
        }
    };
}

/*
 * Carries an activity theme as a Parcelable: its titles, share title, share background image
 * address, warm-up time and reward value name. It is nested inside RebateBean's parcel. The six
 * strings go out through writeToParcel and come back in the same order through the Parcel
 * constructor that CREATOR calls.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeBean implements Parcelable {
    private String tptitle;//Title
    private String tpshorttitle;//Short title
    private String tpapplinktitle;//Share title
    private String tpappsharebgimg;//Share background image address
    /**
     * Stored as the raw string supplied, and no time parsing or comparison happens here.
     */
    private String tptimeforeshow;//Warm-up time
    private String tpmoneyname;//Reward value name

    public String getTptitle() {
        return tptitle;
    }

    public void setTptitle(String tptitle) {
        this.tptitle = tptitle;
    }

    public String getTpshorttitle() {
        return tpshorttitle;
    }

    public void setTpshorttitle(String tpshorttitle) {
        this.tpshorttitle = tpshorttitle;
    }

    public String getTpapplinktitle() {
        return tpapplinktitle;
    }

    public void setTpapplinktitle(String tpapplinktitle) {
        this.tpapplinktitle = tpapplinktitle;
    }

    public String getTpappsharebgimg() {
        return tpappsharebgimg;
    }

    public void setTpappsharebgimg(String tpappsharebgimg) {
        this.tpappsharebgimg = tpappsharebgimg;
    }

    public String getTptimeforeshow() {
        return tptimeforeshow;
    }

    public void setTptimeforeshow(String tptimeforeshow) {
        this.tptimeforeshow = tptimeforeshow;
    }

    public String getTpmoneyname() {
        return tpmoneyname;
    }

    public void setTpmoneyname(String tpmoneyname) {
        this.tpmoneyname = tpmoneyname;
    }

    public ThemeBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // RebateBean writes this object with writeParcelable, so these six writes sit inside
        // RebateBean's parcel. The constructor's reads must stay in step with them, or the strings
        // RebateBean reads after the theme would shift as well.
        dest.writeString(this.tptitle);
        dest.writeString(this.tpshorttitle);
        dest.writeString(this.tpapplinktitle);
        dest.writeString(this.tpappsharebgimg);
        dest.writeString(this.tptimeforeshow);
        dest.writeString(this.tpmoneyname);
    }

    protected ThemeBean(Parcel in) {
        this.tptitle = in.readString();
        this.tpshorttitle = in.readString();
        this.tpapplinktitle = in.readString();
        this.tpappsharebgimg = in.readString();
        this.tptimeforeshow = in.readString();
        this.tpmoneyname = in.readString();
    }

    /**
     * RebateBean reaches this CREATOR through readParcelable, using ThemeBean's class loader.
     */
    public static final Parcelable.Creator<ThemeBean> CREATOR = new Parcelable.Creator<ThemeBean>() {
        @Override
        public ThemeBean createFromParcel(Parcel source) {
            return new ThemeBean(source);
        }

        @Override
        public ThemeBean[] newArray(int size) {
            return new ThemeBean[size];
        }
    };
}

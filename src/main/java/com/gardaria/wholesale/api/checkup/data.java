/*
 * Holds the payload of the startup check: a version string, an update path, a welcome image, a
 * forced-update flag, a logo, a UI theme, a member points URL and a list of ActiData activities.
 * CheckUp nests it and parcels it with writeParcelable. writeToParcel and the Parcel constructor
 * use their own order, which differs from the field order: Activity goes sixth, between Logo and
 * UiTheme. Any new field must be added at the same spot on both sides.
 */
package com.gardaria.wholesale.api.checkup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class data implements Parcelable {
    /**
     * Ver : 1.0.1
     * WelcomeImg : ~/ads/20170520151738486.png
     * IsCompelUpdate : false
     * Activity : [{"Type":"新人优惠","Name":"新人优惠","BgImg":"~/ads/20170520151738453.png","BgColor":"1234"},{"Type":"每日签到","Name":"每日签到","BgImg":"~/ads/20170520152014619.png","BgColor":"12344"},{"Type":"0元抢购","Name":"0元抢购","BgImg":"~/ads/20170520152039559.png","BgColor":"123434"}]
     */

    public String Ver;
    public String UpPath;
    public String WelcomeImg;
    /**
     * Parceled as one byte, 1 for true and 0 for false.
     */
    public boolean IsCompelUpdate;
    public String Logo;
    public String UiTheme;
    public String MemberPointRemUrl;
    /**
     * May be null; writeTypedList stores a null list, and createTypedArrayList reads it back as
     * null rather than as an empty list.
     */
    public List<ActiData> Activity;

    public String getMemberPointRemUrl() {
        return MemberPointRemUrl;
    }

    public void setMemberPointRemUrl(String memberPointRemUrl) {
        MemberPointRemUrl = memberPointRemUrl;
    }

    public String getUiTheme() {
        return UiTheme;
    }

    public void setUiTheme(String uiTheme) {
        UiTheme = uiTheme;
    }

    public String getVer() {
        return Ver;
    }

    public void setVer(String ver) {
        Ver = ver;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public List<ActiData> getActivity() {
        return Activity;
    }

    public void setActivity(List<ActiData> activity) {
        Activity = activity;
    }

    public boolean isCompelUpdate() {
        return IsCompelUpdate;
    }

    public void setCompelUpdate(boolean compelUpdate) {
        IsCompelUpdate = compelUpdate;
    }

    public String getWelcomeImg() {
        return WelcomeImg;
    }

    public void setWelcomeImg(String welcomeImg) {
        WelcomeImg = welcomeImg;
    }

    public String getUpPath() {
        return UpPath;
    }

    public void setUpPath(String upPath) {
        UpPath = upPath;
    }

    /**
     * Empty constructor for filling the fields through the setters.
     */
    public data() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Ver);
        dest.writeString(this.UpPath);
        dest.writeString(this.WelcomeImg);
        dest.writeByte(this.IsCompelUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.Logo);
        dest.writeTypedList(this.Activity);
        dest.writeString(this.UiTheme);
        dest.writeString(this.MemberPointRemUrl);
    }

    protected data(Parcel in) {
        this.Ver = in.readString();
        this.UpPath = in.readString();
        this.WelcomeImg = in.readString();
        // Any nonzero byte is taken as true, so the 1 or 0 written above maps back to the same
        // flag.
        this.IsCompelUpdate = in.readByte() != 0;
        this.Logo = in.readString();
        // ActiData.CREATOR rebuilds each element, so ActiData's own write and read order applies
        // inside this list.
        this.Activity = in.createTypedArrayList(ActiData.CREATOR);
        this.UiTheme = in.readString();
        this.MemberPointRemUrl = in.readString();
    }

    public static final Parcelable.Creator<data> CREATOR = new Parcelable.Creator<data>() {
        @Override
        public data createFromParcel(Parcel source) {
            return new data(source);
        }

        @Override
        public data[] newArray(int size) {
            return new data[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

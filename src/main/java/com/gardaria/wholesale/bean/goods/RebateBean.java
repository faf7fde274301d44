/*
 * Holds a rebate activity's title, introduction, start and end times, a nested ThemeBean and the
 * activity_img, moneyname, start and finish strings, and moves them as a Parcelable. writeToParcel
 * and the Parcel constructor walk the same nine fields in the same order, with the theme placed
 * between the four rc strings and the last four, and CREATOR hands the Parcel to that constructor.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class RebateBean implements Parcelable {

    /**
     * Times are stored as the strings given, and nothing here parses them or checks start against
     * end.
     */
    private String rctimestart;//Start time
    private String rctimefinish;//End time
    private String rctitle;//title
    private String rcpropaganda;//Introduction
    private ThemeBean theme;
    /**
     * CREATOR sits among the field declarations, but because it is static it does not depend on
     * instance field order; it only forwards to the protected Parcel constructor.
     */
    public static final Creator<RebateBean> CREATOR = new Creator<RebateBean>() {
        @Override
        public RebateBean createFromParcel(Parcel source) {
            return new RebateBean(source);
        }

        @Override
        public RebateBean[] newArray(int size) {
            return new RebateBean[size];
        }
    };
    private String activity_img;
    private String moneyname;
    private String start;
    private String finish;

    public ThemeBean getTheme() {
        return theme;
    }

    public void setTheme(ThemeBean theme) {
        this.theme = theme;
    }

    public String getRctimestart() {
        return rctimestart;
    }

    public void setRctimestart(String rctimestart) {
        this.rctimestart = rctimestart;
    }

    public String getRctimefinish() {
        return rctimefinish;
    }

    public void setRctimefinish(String rctimefinish) {
        this.rctimefinish = rctimefinish;
    }

    public String getRctitle() {
        return rctitle;
    }

    public void setRctitle(String rctitle) {
        this.rctitle = rctitle;
    }

    public String getRcpropaganda() {
        return rcpropaganda;
    }

    public void setRcpropaganda(String rcpropaganda) {
        this.rcpropaganda = rcpropaganda;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public String getMoneyname() {
        return moneyname;
    }

    public void setMoneyname(String moneyname) {
        this.moneyname = moneyname;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public RebateBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rctimestart);
        dest.writeString(this.rctimefinish);
        dest.writeString(this.rctitle);
        dest.writeString(this.rcpropaganda);
        // Writes the theme's class name before its fields so that readParcelable can find
        // ThemeBean.CREATOR, and a null theme is written as a null marker.
        dest.writeParcelable(this.theme, flags);
        dest.writeString(this.activity_img);
        dest.writeString(this.moneyname);
        dest.writeString(this.start);
        dest.writeString(this.finish);
    }

    protected RebateBean(Parcel in) {
        this.rctimestart = in.readString();
        this.rctimefinish = in.readString();
        this.rctitle = in.readString();
        this.rcpropaganda = in.readString();
        // Uses ThemeBean's class loader to resolve the stored class name; a theme written as null
        // reads back as null, and the reads after it still line up.
        this.theme = in.readParcelable(ThemeBean.class.getClassLoader());
        this.activity_img = in.readString();
        this.moneyname = in.readString();
        this.start = in.readString();
        this.finish = in.readString();
    }
}

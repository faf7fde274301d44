/*
 * Describes fast-shipping details for a product: a flag, a title, a title colour and a message
 * body, all stored as strings. It is Parcelable: it writes the four strings in a fixed order that
 * the protected constructor reads back, and the platform uses CREATOR to rebuild it.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class FastshippingBean implements Parcelable {

    /**
     * isfastshipping : 1
     * fastshippingtitle : title
     * fastshippingtitlecolor : #a9b7b7
     * fastshippingmessage : message
     */

    private String isfastshipping;//是否快速发货  1-是 0-不是
    private String fastshippingtitle;//标题
    private String fastshippingtitlecolor;//标题颜色
    private String fastshippingmessage;//正文内容

    /**
     * The flag is a string, so callers compare it against "1" rather than test a boolean; a null
     * value matches neither 1 nor 0.
     */
    public String getIsfastshipping() {
        return isfastshipping;
    }

    public void setIsfastshipping(String isfastshipping) {
        this.isfastshipping = isfastshipping;
    }

    public String getFastshippingtitle() {
        return fastshippingtitle;
    }

    public void setFastshippingtitle(String fastshippingtitle) {
        this.fastshippingtitle = fastshippingtitle;
    }

    /**
     * The colour arrives as text such as #a9b7b7; turning it into a colour value is left to the
     * caller.
     */
    public String getFastshippingtitlecolor() {
        return fastshippingtitlecolor;
    }

    public void setFastshippingtitlecolor(String fastshippingtitlecolor) {
        this.fastshippingtitlecolor = fastshippingtitlecolor;
    }

    public String getFastshippingmessage() {
        return fastshippingmessage;
    }

    public void setFastshippingmessage(String fastshippingmessage) {
        this.fastshippingmessage = fastshippingmessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isfastshipping);
        dest.writeString(this.fastshippingtitle);
        dest.writeString(this.fastshippingtitlecolor);
        dest.writeString(this.fastshippingmessage);
    }

    public FastshippingBean() {
    }

    /**
     * Reads the same four strings in writeToParcel's order; a field added to one method must be
     * added at the same spot in the other.
     */
    protected FastshippingBean(Parcel in) {
        this.isfastshipping = in.readString();
        this.fastshippingtitle = in.readString();
        this.fastshippingtitlecolor = in.readString();
        this.fastshippingmessage = in.readString();
    }

    public static final Parcelable.Creator<FastshippingBean> CREATOR = new Parcelable.Creator<FastshippingBean>() {
        @Override
        public FastshippingBean createFromParcel(Parcel source) {
            return new FastshippingBean(source);
        }

        @Override
        public FastshippingBean[] newArray(int size) {
            return new FastshippingBean[size];
        }
    };
}

/*
 * Holds one attribute as an id, a key and a value, all strings. It writes them to an Android
 * Parcel in that order, the Parcel constructor reads them back in the same order, and CREATOR
 * calls that constructor.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class Gppropvalue implements Parcelable {


    /**
     * attrid : yz_prop_array(1506558806778)e7ddce643
     * key : 类目
     * value : 23级
     */

    private String attrid;
    private String key;
    private String value;

    public String getAttrid() {
        return attrid;
    }

    public void setAttrid(String attrid) {
        this.attrid = attrid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three strings in fixed order; a null value comes back as null, since writeString and
     * readString both handle null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attrid);
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public Gppropvalue() {
    }

    /**
     * Reading by position, so swapping two reads would put key text into attrid or value.
     */
    protected Gppropvalue(Parcel in) {
        this.attrid = in.readString();
        this.key = in.readString();
        this.value = in.readString();
    }

    /**
     * Static entry point the Parcel uses to rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<Gppropvalue> CREATOR = new Creator<Gppropvalue>() {
        @Override
        public Gppropvalue createFromParcel(Parcel source) {
            return new Gppropvalue(source);
        }

        @Override
        public Gppropvalue[] newArray(int size) {
            return new Gppropvalue[size];
        }
    };
}

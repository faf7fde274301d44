/*
 * Parcelable set of five String fields and two int fields, carried inside AppVersion.AdData when
 * that object is parcelled. writeToParcel writes the five Strings first and then the two ints, and
 * the Parcel constructor reads them back in exactly that order. Apart from that, the class only
 * holds values through its getters and setters.
 */
package com.gardaria.wholesale.bean.member;

import android.os.Parcel;
import android.os.Parcelable;

public class BuoydataBean implements Parcelable {
    private String image_buoy;
    private String image_suit;
    private String url_main;
    private String url_minor;
    private String url_suit;
    /**
     * Both int fields default to 0 when never set and are parcelled as ints after all the Strings.
     */
    private int showtime;
    private int showpullpixel;

    public int getShowtime() {
        return showtime;
    }

    public int getShowpullpixel() {
        return showpullpixel;
    }

    public void setShowtime(int showtime) {
        this.showtime = showtime;
    }

    public void setShowpullpixel(int showpullpixel) {
        this.showpullpixel = showpullpixel;
    }

    public String getImage_buoy() {
        return image_buoy;
    }

    public void setImage_buoy(String image_buoy) {
        this.image_buoy = image_buoy;
    }

    public String getImage_suit() {
        return image_suit;
    }

    public void setImage_suit(String image_suit) {
        this.image_suit = image_suit;
    }

    public String getUrl_main() {
        return url_main;
    }

    public void setUrl_main(String url_main) {
        this.url_main = url_main;
    }

    public String getUrl_minor() {
        return url_minor;
    }

    public void setUrl_minor(String url_minor) {
        this.url_minor = url_minor;
    }

    public String getUrl_suit() {
        return url_suit;
    }

    public void setUrl_suit(String url_suit) {
        this.url_suit = url_suit;
    }

    public BuoydataBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: image_buoy, image_suit,
        // url_main, url_minor, url_suit, showtime, showpullpixel; adding a field means inserting
        // it at the same place on both sides.
        dest.writeString(this.image_buoy);
        dest.writeString(this.image_suit);
        dest.writeString(this.url_main);
        dest.writeString(this.url_minor);
        dest.writeString(this.url_suit);
        dest.writeInt(this.showtime);
        dest.writeInt(this.showpullpixel);
    }

    protected BuoydataBean(Parcel in) {
        // Reads the values back in the written order; since the first five are all Strings,
        // swapping two of these reads would silently mix up their values instead of failing.
        this.image_buoy = in.readString();
        this.image_suit = in.readString();
        this.url_main = in.readString();
        this.url_minor = in.readString();
        this.url_suit = in.readString();
        this.showtime = in.readInt();
        this.showpullpixel = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BuoydataBean> CREATOR = new Parcelable.Creator<BuoydataBean>() {
        @Override
        public BuoydataBean createFromParcel(Parcel source) {
            return new BuoydataBean(source);
        }

        @Override
        public BuoydataBean[] newArray(int size) {
            return new BuoydataBean[size];
        }
    };
}

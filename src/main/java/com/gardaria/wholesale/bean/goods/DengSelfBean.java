/*
 * Strip content passed between screens as a Parcelable. writeToParcel writes text, image and url,
 * and the Parcel constructor reads them back in that order. CREATOR rebuilds single instances and
 * arrays. The fields have only getters, so their values come from parsing or from the parcel.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The platform's own-brand strip of a goods detail: its text, icon and the page it links to.
 */
public class DengSelfBean implements Parcelable {
    private String text;
    private String image;
    /**
     * The link target. It is null when the response has no link, and a null survives the parcel
     * round trip.
     */
    private String url;

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public DengSelfBean() {
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.image);
        dest.writeString(this.url);
    }

    protected DengSelfBean(Parcel in) {
        this.text = in.readString();
        this.image = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DengSelfBean> CREATOR = new Parcelable.Creator<DengSelfBean>() {
        @Override
        public DengSelfBean createFromParcel(Parcel source) {
            return new DengSelfBean(source);
        }

        @Override
        public DengSelfBean[] newArray(int size) {
            return new DengSelfBean[size];
        }
    };
}

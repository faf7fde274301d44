/*
 * Bundles a vid string, a converImg string and a nested VideoToken as a Parcelable. writeToParcel
 * and the Parcel constructor, reached through CREATOR, both go vid, then converImg, then the
 * token.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoData implements Parcelable {
    private VideoToken vToken;

    private String converImg;
    private String vid;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getConverImg() {
        return converImg;
    }

    public void setConverImg(String converImg) {
        this.converImg = converImg;
    }

    public VideoToken getvToken() {
        return vToken;
    }

    public void setvToken(VideoToken vToken) {
        this.vToken = vToken;
    }

    public VideoData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is vid, converImg, vToken, which differs from the declaration order; the
        // constructor follows the parcel order, and that is the order to keep in sync.
        dest.writeString(this.vid);
        dest.writeString(this.converImg);
        dest.writeParcelable(this.vToken, flags);
    }

    protected VideoData(Parcel in) {
        this.vid = in.readString();
        this.converImg = in.readString();
        // A null token written by writeParcelable reads back as null.
        this.vToken = in.readParcelable(VideoToken.class.getClassLoader());
    }

    public static final Parcelable.Creator<VideoData> CREATOR = new Parcelable.Creator<VideoData>() {
        @Override
        public VideoData createFromParcel(Parcel source) {
            return new VideoData(source);
        }

        @Override
        public VideoData[] newArray(int size) {
            return new VideoData[size];
        }
    };
}

/*
 * Holds a title and a text body, and can be passed between Android components as a Parcelable.
 */
package com.gardaria.wholesale.data.order;

import android.os.Parcel;
import android.os.Parcelable;

public class MfRemBean implements Parcelable {

    public String Title;
    public String Context;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String context) {
        Context = context;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Title first, then Context. The Parcel constructor must read them back in the same
     * order, or the two values swap.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Title);
        parcel.writeString(Context);

    }
    public MfRemBean(){

    }

    /**
     * Called only by CREATOR to rebuild an instance from a Parcel written by writeToParcel.
     */
    protected MfRemBean(Parcel in) {
        Title = in.readString();
        Context = in.readString();

    }

    /**
     * Android needs this static CREATOR field to unmarshal an MfRemBean from a Parcel, for example
     * an Intent extra.
     */
    public static final Creator<MfRemBean> CREATOR = new Creator<MfRemBean>() {
        @Override
        public MfRemBean createFromParcel(Parcel in) {
            return new MfRemBean(in);
        }

        @Override
        public MfRemBean[] newArray(int size) {
            return new MfRemBean[size];
        }
    };



}

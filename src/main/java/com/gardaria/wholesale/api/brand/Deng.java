/*
 * Holds four contact strings (Phone, QqNumber, WeixinNumber and Email) and moves them through an
 * Android Parcel. writeToParcel and the protected constructor handle the fields in one fixed
 * order, and CREATOR is the entry Parcel uses to rebuild an instance. No other constructor is
 * declared, so instances here come only from a Parcel.
 */
package com.gardaria.wholesale.api.brand;

import android.os.Parcel;
import android.os.Parcelable;

public class Deng implements Parcelable {
    public String Phone;
    public String QqNumber;
    public String WeixinNumber;
    public String Email;

    /**
     * All four fields are strings, so a field read in the wrong slot would not fail but would take
     * a neighbour's value; keep this order equal to writeToParcel.
     */
    protected Deng(Parcel in) {
        Phone = in.readString();
        QqNumber = in.readString();
        WeixinNumber = in.readString();
        Email = in.readString();
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getQqNumber() {
        return QqNumber;
    }

    public void setQqNumber(String QqNumber) {
        this.QqNumber = QqNumber;
    }

    public String getWeixinNumber() {
        return WeixinNumber;
    }

    public void setWeixinNumber(String WeixinNumber) {
        this.WeixinNumber = WeixinNumber;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Phone);
        dest.writeString(QqNumber);
        dest.writeString(WeixinNumber);
        dest.writeString(Email);
    }

    public static final Creator<Deng> CREATOR = new Creator<Deng>() {
        @Override
        public Deng createFromParcel(Parcel in) {
            return new Deng(in);
        }

        @Override
        public Deng[] newArray(int size) {
            return new Deng[size];
        }
    };
}

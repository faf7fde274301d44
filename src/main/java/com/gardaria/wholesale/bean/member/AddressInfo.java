/*
 * Holds the place part of an address. It crosses a Parcel as a nested object of AddressData, or as
 * FAddressInfo, which inherits both writeToParcel and the Parcel constructor. The six strings
 * travel in the order province, city, region, town, country, address, and a null string reads back
 * as null.
 */
package com.gardaria.wholesale.bean.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The place part of an address: province, city, region, town and country, plus the street
 * address. Screens join the parts with no separator.
 */
public class AddressInfo implements Parcelable {
    private String province;
    private String city;
    private String region;
    private String town;
    private String country;
    private String address;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTown() {
        return town;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AddressInfo() {
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // FAddressInfo does not override this, so its parcels use exactly this layout. A new field
        // must be added here and in the constructor below at the same position.
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.region);
        dest.writeString(this.town);
        dest.writeString(this.country);
        dest.writeString(this.address);
    }

    /**
     * Protected so FAddressInfo can reuse it through super(in). Removing town from only the writer
     * would make this read country into town and address into country.
     */
    protected AddressInfo(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.region = in.readString();
        this.town = in.readString();
        this.country = in.readString();
        this.address = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddressInfo> CREATOR = new Parcelable.Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            return new AddressInfo(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };
}

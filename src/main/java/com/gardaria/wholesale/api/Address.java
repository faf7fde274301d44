/*
 * Holds seven string parts of an address and carries them across an Android Parcel. writeToParcel
 * writes Type, Country, Province, City, Region, Town and Address in that order, and the protected
 * Parcel constructor reads them back in the same order. The two lists must be changed together, or
 * every later field shifts into the wrong slot. There is no public constructor, so code outside
 * the package or subclasses gets instances from CREATOR, and the getters and setters only read and
 * write the public fields.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {
    public String Type;
    public String Country;
    public String Province;
    public String City;
    public String Region;
    public String Town;
    /**
     * Shares its name with the class; inside the class a bare Address in an expression refers to
     * this field, as in setAddress.
     */
    public String Address;

    protected Address(Parcel in) {
        Type = in.readString();
        Country = in.readString();
        Province = in.readString();
        City = in.readString();
        Region = in.readString();
        Town = in.readString();
        Address = in.readString();
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getTown() {
        return Town;
    }

    public void setTown(String town) {
        Town = town;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker and reads back as null, so empty address parts
        // survive the round trip.
        dest.writeString(Type);
        dest.writeString(Country);
        dest.writeString(Province);
        dest.writeString(City);
        dest.writeString(Region);
        dest.writeString(Town);
        dest.writeString(Address);
    }
}

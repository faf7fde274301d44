/*
 * Holds one freight-rule row, pairing a Province string with a PricePercentForDealers value, and
 * flattens it to a Parcel as a string followed by a double. JsonFreightRule writes a list of these
 * with writeTypedList and rebuilds them with createTypedArrayList and item.CREATOR.
 */
package com.gardaria.wholesale.api.freightrule;

import android.os.Parcel;
import android.os.Parcelable;

public class item implements Parcelable {
    public String Province;
    public double PricePercentForDealers;

    /**
     * Reads in the order writeToParcel writes: the string first, then the double. Swapping either
     * side alone breaks the round trip.
     */
    protected item(Parcel in) {
        Province = in.readString();
        PricePercentForDealers = in.readDouble();
    }

    /**
     * JsonFreightRule's constructor uses this to rebuild each element of its list.
     */
    public static final Creator<item> CREATOR = new Creator<item>() {
        @Override
        public item createFromParcel(Parcel in) {
            return new item(in);
        }

        @Override
        public item[] newArray(int size) {
            return new item[size];
        }
    };

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public double getPricePercentForDealers() {
        return PricePercentForDealers;
    }

    public void setPricePercentForDealers(double pricePercentForDealers) {
        PricePercentForDealers = pricePercentForDealers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Province);
        dest.writeDouble(PricePercentForDealers);
    }
}

/*
 * Holds the dealer's own delivery address and can cross a Parcel. writeToParcel writes id,
 * consignee and mobile, then the nested FAddressInfo through writeParcelable, and the Parcel
 * constructor reads them back in that order. The nested place is rebuilt by FAddressInfo's
 * CREATOR, whose constructor reuses AddressInfo's field order. It has getters only, so nothing
 * here changes a built object.
 */
package com.gardaria.wholesale.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.bean.member.AddressInfo;

/**
 * The dealer's own delivery address on an order under audit (the "my address" choice): its id,
 * receiver, phone and place.
 */
public class FDeliverAddress implements Parcelable {
    private String id;
    private String consignee;
    private String mobile;
    private FAddressInfo address;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public FAddressInfo getAddress() {
        return address;
    }

    /**
     * The place part of the dealer's own delivery address; the same fields as AddressInfo, with
     * its own CREATOR so readParcelable builds this type.
     */
    public static class FAddressInfo extends AddressInfo {

        /**
         * super(in) reads the six place strings in AddressInfo's order, and writeToParcel is
         * inherited unchanged, so both types share one layout.
         */
        protected FAddressInfo(Parcel in) {
            super(in);
        }

        public static final Parcelable.Creator<FAddressInfo> CREATOR = new Parcelable.Creator<FAddressInfo>() {
            @Override
            public FAddressInfo createFromParcel(Parcel source) {
                return new FAddressInfo(source);
            }

            @Override
            public FAddressInfo[] newArray(int size) {
                return new FAddressInfo[size];
            }
        };
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.consignee);
        dest.writeString(this.mobile);
        dest.writeParcelable(this.address, flags);
    }

    protected FDeliverAddress(Parcel in) {
        this.id = in.readString();
        this.consignee = in.readString();
        this.mobile = in.readString();
        // writeParcelable stored the runtime class name with the place, so the matching CREATOR is
        // found through this class loader. A null address comes back null.
        this.address = in.readParcelable(FAddressInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FDeliverAddress> CREATOR = new Parcelable.Creator<FDeliverAddress>() {
        @Override
        public FDeliverAddress createFromParcel(Parcel source) {
            return new FDeliverAddress(source);
        }

        @Override
        public FDeliverAddress[] newArray(int size) {
            return new FDeliverAddress[size];
        }
    };
}

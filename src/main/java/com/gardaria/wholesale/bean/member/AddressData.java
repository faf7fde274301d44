/*
 * Holds one member address and can be passed between screens as a Parcelable. writeToParcel writes
 * the four strings, is_default as a byte, the nested AddressInfo and then select as a byte. The
 * Parcel constructor reads them back in that same order, and AddressInfo's own CREATOR rebuilds
 * the nested place.
 */
package com.gardaria.wholesale.bean.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One delivery address of the member: the receiver and the place. select is not sent by the
 * server; pickers use it to mark the chosen row.
 */
public class AddressData implements Parcelable {
    private String id;
    private String consignee;
    private String mobile;
    private String email;
    private boolean is_default;
    private AddressInfo address;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public boolean is_default() {
        return is_default;
    }

    public AddressInfo getAddress() {
        return address;
    }

    public void setAddress(AddressInfo address) {
        this.address = address;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public AddressData() {
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.consignee);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        // true goes out as the byte 1 and false as 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
        // writeParcelable records the runtime class name before the fields, so a null address is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.address, flags);
        // select is parcelled too, so a row's chosen mark survives being passed to another screen.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected AddressData(Parcel in) {
        this.id = in.readString();
        this.consignee = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.is_default = in.readByte() != 0;
        this.address = in.readParcelable(AddressInfo.class.getClassLoader());
        this.select = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddressData> CREATOR = new Parcelable.Creator<AddressData>() {
        @Override
        public AddressData createFromParcel(Parcel source) {
            return new AddressData(source);
        }

        @Override
        public AddressData[] newArray(int size) {
            return new AddressData[size];
        }
    };
}

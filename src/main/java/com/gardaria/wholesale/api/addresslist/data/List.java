/*
 * Holds one address-book entry: consignee, phone, email and id strings, a default flag and a
 * nested Address. writeToParcel writes the six fields in declaration order and the constructor
 * reads them back in that order, so adding a field means changing both at the same position. data
 * and JsonInfo rebuild entries of this type through CREATOR.
 */
package com.gardaria.wholesale.api.addresslist.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Address;

public class List implements Parcelable {
	public String Consignee;
	public String Phone;
	public boolean IsDefault;
	public String Email;
	public String Id;
	public Address Address;

	protected List(Parcel in) {
		Consignee = in.readString();
		Phone = in.readString();
		// The flag travels as a byte: true is written as 1 and read back as true because 1 != 0.
		// Any non-zero byte would also read as true.
		IsDefault = in.readByte() != 0;
		Email = in.readString();
		Id = in.readString();
		// Address is read last, so its own write and read must consume the same bytes; otherwise
		// anything after this object in the enclosing parcel is misread.
		Address = in.readParcelable(Address.class.getClassLoader());
	}

	public String getConsignee() {
		return Consignee;
	}

	public void setConsignee(String consignee) {
		Consignee = consignee;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public boolean isDefault() {
		return IsDefault;
	}

	public void setDefault(boolean aDefault) {
		IsDefault = aDefault;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public Address getAddress() {
		return Address;
	}

	public void setAddress(Address address) {
		Address = address;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Consignee);
		dest.writeString(Phone);
		// This byte must stay in third position to match the readByte in the constructor.
		dest.writeByte((byte) (IsDefault ? 1 : 0));
		dest.writeString(Email);
		dest.writeString(Id);
		dest.writeParcelable(Address, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<List> CREATOR = new Creator<List>() {
		@Override
		public List createFromParcel(Parcel in) {
			return new List(in);
		}

		@Override
		public List[] newArray(int size) {
			return new List[size];
		}
	};
}

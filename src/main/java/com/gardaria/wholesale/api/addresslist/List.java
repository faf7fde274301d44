/*
 * Parcelable address entry that keeps all the fields and parceling of data.List and adds its own
 * CREATOR, so typed lists of it read back as this type.
 */
package com.gardaria.wholesale.api.addresslist;

import android.os.Parcel;

/**
 * Address entry of JsonAddress. It is the same entry as data.List (Consignee, Phone, IsDefault,
 * Email, Id, Address), so it reuses it and only adds its own CREATOR for createTypedArrayList.
 */
public class List extends com.gardaria.wholesale.api.addresslist.data.List {

	protected List(Parcel in) {
		super(in);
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

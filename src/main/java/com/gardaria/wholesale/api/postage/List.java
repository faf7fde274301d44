/*
 * Parcelable with no state. writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so after a typed-list round trip the receiver gets the same number of entries, each empty.
 */
package com.gardaria.wholesale.api.postage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Postage entry of JsonPostage. Nothing reads an entry's fields yet, so it declares none; it only
 * has to round-trip through writeTypedList / createTypedArrayList.
 */
public class List implements Parcelable {

	protected List(Parcel in) {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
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

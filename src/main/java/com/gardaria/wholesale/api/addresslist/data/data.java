/*
 * Payload inside JsonAddressList: a typed list of List entries plus a MaxLen kept as a string.
 * writeToParcel and the constructor share the order list then MaxLen. CREATOR is what
 * JsonAddressList's readParcelable uses to rebuild it.
 */
package com.gardaria.wholesale.api.addresslist.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class data implements Parcelable {
	public ArrayList<List> list;
	public String MaxLen;

	protected data(Parcel in) {
		// List.CREATOR rebuilds each element, and a list written as null comes back null rather
		// than empty.
		list = in.createTypedArrayList(List.CREATOR);
		MaxLen = in.readString();
	}

	public ArrayList<List> getList() {
		return list;
	}

	public void setList(ArrayList<List> list) {
		this.list = list;
	}

	public String getMaxLen() {
		return MaxLen;
	}

	public void setMaxLen(String maxLen) {
		MaxLen = maxLen;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(list);
		dest.writeString(MaxLen);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<data> CREATOR = new Creator<data>() {
		@Override
		public data createFromParcel(Parcel in) {
			return new data(in);
		}

		@Override
		public data[] newArray(int size) {
			return new data[size];
		}
	};
}

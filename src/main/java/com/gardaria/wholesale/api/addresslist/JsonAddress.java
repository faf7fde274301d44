/*
 * Carries a list of List entries and a msgcode string between Android components as a Parcelable.
 * writeToParcel writes the list and then the string. The Parcel constructor, which CREATOR calls
 * when a parcel is unpacked, reads them back in that same order.
 */
package com.gardaria.wholesale.api.addresslist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JsonAddress implements Parcelable {
	public ArrayList<List> list;
	public String msgcode;

	protected JsonAddress(Parcel in) {
		// Reading must mirror writeToParcel exactly. A list written as null by writeTypedList
		// comes back as null here, not as an empty list.
		list = in.createTypedArrayList(List.CREATOR);
		msgcode = in.readString();
	}

	public ArrayList<List> getList() {
		return list;
	}

	public void setList(ArrayList<List> list) {
		this.list = list;
	}

	public String getMsgcode() {
		return msgcode;
	}

	public void setMsgcode(String msgcode) {
		this.msgcode = msgcode;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(list);
		dest.writeString(msgcode);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<JsonAddress> CREATOR = new Creator<JsonAddress>() {
		@Override
		public JsonAddress createFromParcel(Parcel in) {
			return new JsonAddress(in);
		}

		@Override
		public JsonAddress[] newArray(int size) {
			return new JsonAddress[size];
		}
	};
}

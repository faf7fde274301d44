/*
 * Wraps an integer msgcode, a domsg string and a nested data object so they can pass through a
 * Parcel. writeToParcel emits the int, then the string, then the nested Parcelable. The protected
 * constructor, reached through CREATOR, consumes them in the same order, so swapping any pair
 * would misread every later field.
 */
package com.gardaria.wholesale.api.addresslist.data;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonAddressList implements Parcelable {
	public int msgcode;
	public String domsg;
	public data data;

	protected JsonAddressList(Parcel in) {
		msgcode = in.readInt();
		domsg = in.readString();
		// The data class's loader is passed so the nested Parcelable can be located when it is
		// unmarshalled. A null data written by writeParcelable reads back as null.
		data = in.readParcelable(com.gardaria.wholesale.api.addresslist.data.data.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(msgcode);
		dest.writeString(domsg);
		dest.writeParcelable(data, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<JsonAddressList> CREATOR = new Creator<JsonAddressList>() {
		@Override
		public JsonAddressList createFromParcel(Parcel in) {
			return new JsonAddressList(in);
		}

		@Override
		public JsonAddressList[] newArray(int size) {
			return new JsonAddressList[size];
		}
	};

	public int getMsgcode() {
		return msgcode;
	}

	public void setMsgcode(int msgcode) {
		this.msgcode = msgcode;
	}

	public String getDomsg() {
		return domsg;
	}

	public void setDomsg(String domsg) {
		this.domsg = domsg;
	}

	public data getData() {
		return data;
	}

	public void setData(data data) {
		this.data = data;
	}
}

/*
 * Uses the same int msgcode and domsg string layout as JsonAddressList, but the payload is a
 * single List entry instead of a data wrapper. writeToParcel writes the fields and the constructor
 * reads them in identical order. CREATOR rebuilds instances from a Parcel.
 */
package com.gardaria.wholesale.api.addresslist.data;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonInfo implements Parcelable {
	public int msgcode;
	public String domsg;
	public List data;

	protected JsonInfo(Parcel in) {
		msgcode = in.readInt();
		domsg = in.readString();
		// List's class loader lets the nested entry be found on read, and a null entry round-trips
		// as null.
		data = in.readParcelable(List.class.getClassLoader());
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

	public static final Creator<JsonInfo> CREATOR = new Creator<JsonInfo>() {
		@Override
		public JsonInfo createFromParcel(Parcel in) {
			return new JsonInfo(in);
		}

		@Override
		public JsonInfo[] newArray(int size) {
			return new JsonInfo[size];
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

	public List getData() {
		return data;
	}

	public void setData(List data) {
		this.data = data;
	}
}

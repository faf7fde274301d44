/*
 * Wraps an order response as a message code, message text and a data payload, and flattens them to
 * a Parcel as an int, a String, then a nested Parcelable, reading them back in that order.
 */
package com.gardaria.wholesale.api.dismantle.myorder;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonMyOrder implements Parcelable {
	public int msgcode;
	public String domsg;
	public data data;
	protected JsonMyOrder(Parcel in) {
		msgcode = in.readInt();
		domsg = in.readString();
		// Here data names the class. Its class loader resolves the name that writeParcelable
		// stored, and a null payload reads back as null.
		data = in.readParcelable(data.class.getClassLoader());
	}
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

	public static final Creator<JsonMyOrder> CREATOR = new Creator<JsonMyOrder>() {
		@Override
		public JsonMyOrder createFromParcel(Parcel in) {
			return new JsonMyOrder(in);
		}

		@Override
		public JsonMyOrder[] newArray(int size) {
			return new JsonMyOrder[size];
		}
	};
}

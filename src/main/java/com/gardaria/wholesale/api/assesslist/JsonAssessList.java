/*
 * Bundles a page of List entries with a msgcode string and a Page object for Parcel transport.
 * Unlike the addresslist data types, msgcode here is a string and is written first, then the typed
 * list, then Page. The constructor reads in that same order, and CREATOR calls it.
 */
package com.gardaria.wholesale.api.assesslist;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;

import java.util.ArrayList;

public class JsonAssessList implements Parcelable {
	public String msgcode;
	public ArrayList<List> list;
	public Page Page;

	protected JsonAssessList(Parcel in) {
		msgcode = in.readString();
		list = in.createTypedArrayList(List.CREATOR);
		// Page's class loader lets the nested object be found on read, and a null Page round-trips
		// as null.
		Page = in.readParcelable(Page.class.getClassLoader());
	}

	public String getMsgcode() {
		return msgcode;
	}

	public void setMsgcode(String msgcode) {
		this.msgcode = msgcode;
	}

	public ArrayList<List> getList() {
		return list;
	}

	public void setList(ArrayList<List> list) {
		this.list = list;
	}

	public Page getPage() {
		return Page;
	}

	public void setPage(Page page) {
		Page = page;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(msgcode);
		// writeTypedList writes each element through that element's own writeToParcel, so List's
		// field order determines the bytes written here.
		dest.writeTypedList(list);
		dest.writeParcelable(Page, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<JsonAssessList> CREATOR = new Creator<JsonAssessList>() {
		@Override
		public JsonAssessList createFromParcel(Parcel in) {
			return new JsonAssessList(in);
		}

		@Override
		public JsonAssessList[] newArray(int size) {
			return new JsonAssessList[size];
		}
	};
}

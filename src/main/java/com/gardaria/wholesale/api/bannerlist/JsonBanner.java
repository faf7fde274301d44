/*
 * Uses the same layout as JsonAssessList: a msgcode string, a typed list of List entries and a
 * Page, written by writeToParcel and read back by the constructor in that order. CREATOR is the
 * entry point Android uses to rebuild a JsonBanner. Its newArray supplies typed arrays of the
 * requested size.
 */
package com.gardaria.wholesale.api.bannerlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;

import java.util.ArrayList;

public class JsonBanner implements Parcelable {
	public String msgcode;
	public ArrayList<List> list;
	public Page Page;

	protected JsonBanner(Parcel in) {
		msgcode = in.readString();
		// List resolves to this package's own type, since java.util.List is not imported, and
		// List.CREATOR must read exactly what each entry wrote.
		list = in.createTypedArrayList(List.CREATOR);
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
		dest.writeTypedList(list);
		// Page is written last; putting it before the list would break the constructor's read
		// order.
		dest.writeParcelable(Page, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<JsonBanner> CREATOR = new Creator<JsonBanner>() {
		@Override
		public JsonBanner createFromParcel(Parcel in) {
			return new JsonBanner(in);
		}

		@Override
		public JsonBanner[] newArray(int size) {
			return new JsonBanner[size];
		}
	};
}

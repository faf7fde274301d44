/*
 * Describes one rating on a goods item: who rated (member id, image and name), the text, when it
 * was made as a Time, the goods id, its own id and a useful count kept as a string. writeToParcel
 * and the constructor walk the same eight fields in the same order, with the Time fifth as a
 * nested Parcelable between the strings. JsonAssessList rebuilds a list of these through CREATOR.
 */
package com.gardaria.wholesale.api.assesslist;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Time;

public class List implements Parcelable {
	public String MemberId;
	public String MemberImage;
	public String MemberName;
	public String RateContent;
	public Time RateTime;
	public String GoodsId;
	public String Id;
	public String UsefulCount;

	protected List(Parcel in) {
		MemberId = in.readString();
		MemberImage = in.readString();
		MemberName = in.readString();
		RateContent = in.readString();
		// Time is read in the middle of the strings, so its own write and read must consume
		// exactly the same bytes or GoodsId, Id and UsefulCount will be misread.
		RateTime = in.readParcelable(Time.class.getClassLoader());
		GoodsId = in.readString();
		Id = in.readString();
		UsefulCount = in.readString();
	}

	public String getMemberId() {
		return MemberId;
	}

	public void setMemberId(String memberId) {
		MemberId = memberId;
	}

	public String getMemberImage() {
		return MemberImage;
	}

	public void setMemberImage(String memberImage) {
		MemberImage = memberImage;
	}

	public String getMemberName() {
		return MemberName;
	}

	public void setMemberName(String memberName) {
		MemberName = memberName;
	}

	public String getRateContent() {
		return RateContent;
	}

	public void setRateContent(String rateContent) {
		RateContent = rateContent;
	}

	public Time getRateTime() {
		return RateTime;
	}

	public void setRateTime(Time rateTime) {
		RateTime = rateTime;
	}

	public String getGoodsId() {
		return GoodsId;
	}

	public void setGoodsId(String goodsId) {
		GoodsId = goodsId;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getUsefulCount() {
		return UsefulCount;
	}

	public void setUsefulCount(String usefulCount) {
		UsefulCount = usefulCount;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(MemberId);
		dest.writeString(MemberImage);
		dest.writeString(MemberName);
		dest.writeString(RateContent);
		// This call must stay in fifth position to match the readParcelable call in the
		// constructor.
		dest.writeParcelable(RateTime, flags);
		dest.writeString(GoodsId);
		dest.writeString(Id);
		dest.writeString(UsefulCount);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * JsonAssessList's createTypedArrayList uses this creator to rebuild each element of its list.
	 */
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

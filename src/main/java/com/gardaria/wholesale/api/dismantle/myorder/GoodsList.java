/*
 * Describes one goods line of an order (name, unit and total price as strings, quantity, deposit
 * amounts, logistics details, brand, SKU names, consign and coupon money) and can be flattened
 * into an Android Parcel. writeToParcel writes every field in a fixed order, the protected Parcel
 * constructor reads them back in that same order, and CREATOR connects that constructor to Parcel
 * readers such as the goods lists in data. The accessors only read or store the matching public
 * field.
 */
package com.gardaria.wholesale.api.dismantle.myorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.SkuName;
import com.gardaria.wholesale.api.Time;

import java.util.ArrayList;

public class GoodsList implements Parcelable{
	public String Name; // 商品名称
	/**
	 * Unit and total prices are Strings while the deposit and other money fields are doubles, so
	 * prices must be parsed before any arithmetic.
	 */
	public String OnePrice; // 单价
	public String SumPrice; // 总价
	public int Number; // 数量
	public double InsertSumMoney; // 统计金额
	public String State; // 状态
	public double DepositOne; // 单个保证金
	public double Deposit; // 保证金总金额
	public Time DepositTime; // 付款时间
	public String LogisticsName; // 物流名称
	public String LogisticsNumber; // 物流单号
	public Time LogisticsTime; // 物流时间
	public String BusNumber; // 外部流水号
	public String Id; // ID
	public String OrderId; // 订单ID
	public String MoneyType; // 付款类型
	public String StateName; // 订单状态
	public String GoodsPriceId; // 商品ID
	public String LogisticsCode;
	public String GoodsImage;
	/**
	 * Carried as an int and copied unchanged through the Parcel; no code here interprets its
	 * values.
	 */
	public int isTeamBuyFailed;
	/**
	 * A lower-case field with upper-case accessors. It is written and read as a typed list, so a
	 * null list comes back as null, and each element goes through SkuName's own parceling.
	 */
	public ArrayList<SkuName> skuName;
	public String BrandId;
	public String BrandName;
	public double ConsignMoney;
	public double CouponsMoney;
	public Time TimeShipped;
	public double MemberPoint;

	public String getBrandName() {
		return BrandName;
	}

	public void setBrandName(String brandName) {
		this.BrandName = brandName;
	}

	public double getMemberPoint() {
		return MemberPoint;
	}

	public void setMemberPoint(double memberPoint) {
		this.MemberPoint = memberPoint;
	}

	public Time getTimeShipped() {
		return TimeShipped;
	}

	public void setTimeShipped(Time timeShipped) {
		this.TimeShipped = timeShipped;
	}

	public String getName() {
		return Name;
	}

	public void setName(String goodsName) {
		this.Name = goodsName;
	}

	public String getOnePrice() {
		return OnePrice;
	}

	public void setOnePrice(String onePrice) {
		this.OnePrice = onePrice;
	}

	public String getSumPrice() {
		return SumPrice;
	}

	public void setSumPrice(String sumPrice) {
		this.SumPrice = sumPrice;
	}

	public int getNumber() {
		return Number;
	}

	public void setNumber(int number) {
		this.Number = number;
	}

	public double getInsertSumMoney() {
		return InsertSumMoney;
	}

	public void setInsertSumMoney(double insertSumMoney) {
		this.InsertSumMoney = insertSumMoney;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		this.State = state;
	}

	public double getDepositOne() {
		return DepositOne;
	}

	public void setDepositOne(double depositOne) {
		this.DepositOne = depositOne;
	}

	public double getDeposit() {
		return Deposit;
	}

	public void setDeposit(double deposit) {
		this.Deposit = deposit;
	}

	public Time getDepositTime() {
		return DepositTime;
	}

	public void setDepositTime(Time depositTime) {
		this.DepositTime = depositTime;
	}

	public String getLogisticsName() {
		return LogisticsName;
	}

	public void setLogisticsName(String logisticsName) {
		this.LogisticsName = logisticsName;
	}

	public String getLogisticsNumber() {
		return LogisticsNumber;
	}

	public void setLogisticsNumber(String logisticsNumber) {
		this.LogisticsNumber = logisticsNumber;
	}

	public Time getLogisticsTime() {
		return LogisticsTime;
	}

	public void setLogisticsTime(Time logisticsTime) {
		this.LogisticsTime = logisticsTime;
	}

	public String getBusNumber() {
		return BusNumber;
	}

	public void setBusNumber(String busNumber) {
		this.BusNumber = busNumber;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		this.Id = id;
	}

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String OrderId) {
		this.OrderId = OrderId;
	}

	public String getMoneyType() {
		return MoneyType;
	}

	public void setMoneyType(String MoneyType) {
		this.MoneyType = MoneyType;
	}

	public String getStateName() {
		return StateName;
	}

	public void setStateName(String StateName) {
		this.StateName = StateName;
	}

	public String getGoodsPriceId() {
		return GoodsPriceId;
	}

	public void setGoodsPriceId(String GoodsPriceId) {
		this.GoodsPriceId = GoodsPriceId;
	}

	public String getLogisticsCode() {
		return LogisticsCode;
	}

	public void setLogisticsCode(String LogisticsCode) {
		this.LogisticsCode = LogisticsCode;
	}

	public String getGoodsImage() {
		return GoodsImage;
	}

	public void setGoodsImage(String GoodsImage) {
		this.GoodsImage = GoodsImage;
	}

	public int getIsTeamBuyFailed() {
		return isTeamBuyFailed;
	}

	public void setIsTeamBuyFailed(int iIsTeamBuyFailed) {
		this.isTeamBuyFailed = iIsTeamBuyFailed;
	}

	public ArrayList<SkuName> getSkuName() {
		return skuName;
	}

	public void setSkuName(ArrayList<SkuName> SkuName) {
		this.skuName = SkuName;
	}

	public String getBrandId() {
		return BrandId;
	}

	public void setBrandId(String BrandId) {
		this.BrandId = BrandId;
	}

	public double getConsignMoney() {
		return ConsignMoney;
	}

	public void setConsignMoney(double ConsignMoney) {
		this.ConsignMoney = ConsignMoney;
	}

	public double getCouponsMoney() {
		return CouponsMoney;
	}

	public void setCouponsMoney(double CouponsMoney) {
		this.CouponsMoney = CouponsMoney;
	}

	/**
	 * Leaves every field at its Java default: null for objects and lists, 0 for Number and
	 * isTeamBuyFailed, and 0.0 for the doubles.
	 */
	public GoodsList() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order of the writes is the format. The Parcel constructor must read the same types at
	 * the same positions, for example Number as a 4-byte int followed by InsertSumMoney as an
	 * 8-byte double. Swapping or adding a write without the matching read shifts every later
	 * field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(Name);
		dest.writeString(OnePrice);
		dest.writeString(SumPrice);
		dest.writeInt(Number);
		dest.writeDouble(InsertSumMoney);
		dest.writeString(State);
		dest.writeDouble(DepositOne);
		dest.writeDouble(Deposit);
		// writeParcelable records the object's class name before its data, or a null marker when
		// the field is null, which is why reading needs a class loader.
		dest.writeParcelable(DepositTime, flags);
		dest.writeString(LogisticsName);
		dest.writeString(LogisticsNumber);
		dest.writeParcelable(LogisticsTime, flags);
		dest.writeString(BusNumber);
		dest.writeString(Id);
		dest.writeString(OrderId);
		dest.writeString(MoneyType);
		dest.writeString(StateName);
		dest.writeString(GoodsPriceId);
		dest.writeString(LogisticsCode);
		dest.writeString(GoodsImage);
		dest.writeInt(isTeamBuyFailed);
		// Elements are written without class names, so the reader must know their type up front;
		// in the constructor that is SkuName.CREATOR.
		dest.writeTypedList(skuName);
		dest.writeString(BrandId);
		dest.writeString(BrandName);
		dest.writeDouble(ConsignMoney);
		dest.writeDouble(CouponsMoney);
		dest.writeParcelable(TimeShipped, flags);
		dest.writeDouble(MemberPoint);
	}

	/**
	 * Mirrors writeToParcel line for line and is reached through CREATOR.
	 */
	protected GoodsList(Parcel in) {

		Name = in.readString();
		OnePrice = in.readString();
		SumPrice = in.readString();
		Number = in.readInt();
		InsertSumMoney = in.readDouble();
		State = in.readString();
		DepositOne = in.readDouble();
		Deposit = in.readDouble();
		// Time's class loader resolves the class name stored by writeParcelable; a null marker
		// yields null.
		DepositTime = in.readParcelable(Time.class.getClassLoader());
		LogisticsName = in.readString();
		LogisticsNumber = in.readString();
		LogisticsTime = in.readParcelable(Time.class.getClassLoader());
		BusNumber = in.readString();
		Id = in.readString();
		OrderId = in.readString();
		MoneyType = in.readString();
		StateName = in.readString();
		GoodsPriceId = in.readString();
		LogisticsCode = in.readString();
		GoodsImage = in.readString();
		isTeamBuyFailed = in.readInt();
		// Returns null when a null list was written, otherwise a new ArrayList built by calling
		// SkuName.CREATOR for each element.
		skuName = in.createTypedArrayList(SkuName.CREATOR);
		BrandId = in.readString();
		BrandName = in.readString();
		ConsignMoney = in.readDouble();
		CouponsMoney = in.readDouble();
		TimeShipped = in.readParcelable(Time.class.getClassLoader());
		MemberPoint = in.readDouble();
	}

	/**
	 * Parcel looks up this static CREATOR when rebuilding GoodsList objects, such as the typed
	 * lists read in data's Parcel constructor.
	 */
	public static final Parcelable.Creator<GoodsList> CREATOR = new Parcelable.Creator<GoodsList>() {
		@Override
		public GoodsList createFromParcel(Parcel source) {
			return new GoodsList(source);
		}

		@Override
		public GoodsList[] newArray(int size) {
			// Returns an array of the given size whose slots are all null.
			return new GoodsList[size];
		}
	};

}

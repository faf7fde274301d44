/*
 * Holds one order's full details as public fields with plain accessors: payment and invoice
 * choice, coupon data, consignee, phone and address, parent state, amounts, times, master order
 * ids, child orders, goods and return lists, a remark bean and team-buy info. It is the payload
 * nested in JsonMyOrder and itself nests GoodsList items. writeToParcel and the protected Parcel
 * constructor must agree field for field, and CREATOR lets Parcel rebuild it when JsonMyOrder
 * reads its payload.
 */
package com.gardaria.wholesale.api.dismantle.myorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Address;
import com.gardaria.wholesale.api.Time;
import com.gardaria.wholesale.api.dismantle.order.TeamBuy;
import com.gardaria.wholesale.data.order.MfRemBean;

import java.util.ArrayList;

public class data implements Parcelable {

	public String Paymen; // 支付方式
	public String Invoice; // 是否开发票
	public String CouponsNumber;
	public double CouponsMoney;
	public String CouponsRem;
	public String Consignee; // 收货人
	public Address Address;
	public String State; // 父订单状态
	/**
	 * A double here, whereas ChlidList keeps Money as a String.
	 */
	public double Money; // 总金额
	public double InstallMoney; // 分期立即支付金额
	/**
	 * An int, unlike the double Deposit in ChlidList and GoodsList; a value such as 12.5 cast into
	 * setDeposit would be stored as 12.
	 */
	public int Deposit; // 保证金
	public Time DepositTime; // 支付时间
	public String Id;
	public Time Time; // 创建时间
	public double Freight; // 运费
	public String OrderNumber; // 订单编号
	public String Phone; // 手机
	public String StateName; // 状态
	public String Type; // 类型
	public String MasterOrderId;
	public String MasterOrderNumber;
	public ArrayList<ChlidList> ChlidList;
	/**
	 * The name is lower-case, yet getGoodsList and setGoodsList read and write it; GoodsReturnList
	 * keeps the upper-case form.
	 */
	public ArrayList<GoodsList> goodsList;
	public ArrayList<GoodsList> GoodsReturnList;
	public MfRemBean MfRem;
	/**
	 * Written with its full package name; it is the same TeamBuy class as the import.
	 */
	public com.gardaria.wholesale.api.dismantle.order.TeamBuy TeamBuy;
	public String OrderRem;
    public String PayTime;
	public String ConsignType;
	public String SamleCoupon;

	public MfRemBean getMfRem() {
		return MfRem;
	}

	public void setMfRem(MfRemBean MfRem) {
		this.MfRem = MfRem;
	}

	public String getConsignType() {
		return ConsignType;
	}

	public void setConsignType(String ConsignType) {
		this.ConsignType = ConsignType;
	}

	public String getSamleCoupon() {
		return SamleCoupon;
	}

	/**
	 * Assigns without this; the parameter name differs in case from the field, so the assignment
	 * still reaches the field.
	 */
	public void setSamleCoupon(String samleCoupon) {
		SamleCoupon = samleCoupon;
	}

	public String getPayTime() {
		return PayTime;
	}

	public void setPayTime(String PayTime) {
		this.PayTime = PayTime;
	}

	public String getPaymen() {
		return Paymen;
	}

	public void setPaymen(String paymen) {
		this.Paymen = paymen;
	}

	public String getInvoice() {
		return Invoice;
	}

	public void setInvoice(String invoice) {
		this.Invoice = invoice;
	}

	public String getCouponsNumber() {
		return CouponsNumber;
	}

	public void setCouponsNumber(String CouponsNumber) {
		this.CouponsNumber = CouponsNumber;
	}

	public double getCouponsMoney() {
		return CouponsMoney;
	}

	public void setCouponsMoney(double CouponsMoney) {
		this.CouponsMoney = CouponsMoney;
	}

	public String getCouponsRem() {
		return CouponsRem;
	}

	public void setCouponsRem(String CouponsRem) {
		this.CouponsRem = CouponsRem;
	}

	public String getConsignee() {
		return Consignee;
	}

	public void setConsignee(String consignee) {
		this.Consignee = consignee;
	}

	public Address getAddress() {
		return Address;
	}

	public void setAddress(Address address) {
		this.Address = address;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		this.State = state;
	}

	public double getMoney() {
		return Money;
	}

	public void setMoney(double money) {
		this.Money = money;
	}

	public double getInstallMoney() {
		return InstallMoney;
	}

	public void setInstallMoney(double installMoney) {
		this.InstallMoney = installMoney;
	}

	public int getDeposit() {
		return Deposit;
	}

	public void setDeposit(int deposit) {
		this.Deposit = deposit;
	}

	public Time getDepositTime() {
		return DepositTime;
	}

	public void setDepositTime(Time time) {
		this.DepositTime = time;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		this.Id = id;
	}

	public Time getTime() {
		return Time;
	}

	public void setTime(Time time) {
		this.Time = time;
	}

	public double getFreight() {
		return Freight;
	}

	public void setFreight(double freight) {
		this.Freight = freight;
	}

	public String getOrderNumber() {
		return OrderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.OrderNumber = orderNumber;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		this.Phone = phone;
	}

	public String getStateName() {
		return StateName;
	}

	public void setStateName(String stateName) {
		this.StateName = stateName;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		this.Type = type;
	}

	public String getMasterOrderId() {
		return MasterOrderId;
	}

	public void setMasterOrderId(String masterOrderId) {
		this.MasterOrderId = masterOrderId;
	}

	public String getMasterOrderNumber() {
		return MasterOrderNumber;
	}

	public void setMasterOrderNumber(String masterOrderNumber) {
		this.MasterOrderNumber = masterOrderNumber;
	}

	public ArrayList<ChlidList> getChlidList() {
		return ChlidList;
	}

	public void setChlidList(ArrayList<ChlidList> ChlidList) {
		this.ChlidList = ChlidList;
	}

	public ArrayList<GoodsList> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(ArrayList<GoodsList> GoodsList) {
		this.goodsList = GoodsList;
	}

	public ArrayList<GoodsList> getGoodsReturnList() {
		return GoodsReturnList;
	}

	public void setGoodsReturnList(ArrayList<GoodsList> GoodsReturnList) {
		this.GoodsReturnList = GoodsReturnList;
	}

	public com.gardaria.wholesale.api.dismantle.order.TeamBuy getTeamBuy() {
		return TeamBuy;
	}

	public void setTeamBuy(com.gardaria.wholesale.api.dismantle.order.TeamBuy TeamBuy) {
		this.TeamBuy = TeamBuy;
	}

	public String getOrderRem() {
		return OrderRem;
	}

	public void setOrderRem(String OrderRem) {
		this.OrderRem = OrderRem;
	}

	/**
	 * Leaves every field at its default: null references, 0 for Deposit and 0.0 for the doubles.
	 */
	public data() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Only the fields written here survive a round trip. MfRem and ConsignType have neither a
	 * write nor a read, so a copy rebuilt from a Parcel has them null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Paymen);
		dest.writeString(Invoice);
		dest.writeString(CouponsNumber);
		dest.writeDouble(CouponsMoney);
		dest.writeString(CouponsRem);
		dest.writeString(Consignee);
		// Address, DepositTime, Time and TeamBuy go through writeParcelable, which stores their
		// class name or a null marker.
		dest.writeParcelable(Address, flags);
		dest.writeString(State);
		dest.writeDouble(Money);
		dest.writeDouble(InstallMoney);
		// Written as a 4-byte int and read with readInt; changing Deposit to a double needs
		// writeDouble and readDouble together.
		dest.writeInt(Deposit);
		dest.writeParcelable(DepositTime, flags);
		dest.writeString(Id);
		dest.writeParcelable(Time, flags);
		dest.writeDouble(Freight);
		dest.writeString(OrderNumber);
		dest.writeString(Phone);
		dest.writeString(StateName);
		dest.writeString(Type);
		dest.writeString(MasterOrderId);
		dest.writeString(MasterOrderNumber);
		// ChlidList is not parceled: the reading constructor has no matching read
		dest.writeTypedList(goodsList);
		dest.writeTypedList(GoodsReturnList);
		dest.writeParcelable(TeamBuy, flags);
		dest.writeString(OrderRem);
		dest.writeString(PayTime);
		dest.writeString(SamleCoupon);
	}

	/**
	 * Must read in exactly the order writeToParcel writes. For example, after the 21 leading
	 * fields come the two GoodsList lists, then TeamBuy, OrderRem, PayTime and SamleCoupon.
	 */
	protected data(Parcel in) {
		Paymen = in.readString();
		Invoice = in.readString();
		CouponsNumber = in.readString();
		CouponsMoney = in.readDouble();
		CouponsRem = in.readString();
		Consignee = in.readString();
		Address = in.readParcelable(Address.class.getClassLoader());
		State = in.readString();
		Money = in.readDouble();
		InstallMoney = in.readDouble();
		Deposit = in.readInt();
		DepositTime = in.readParcelable(Time.class.getClassLoader());
		Id = in.readString();
		Time = in.readParcelable(Time.class.getClassLoader());
		Freight = in.readDouble();
		OrderNumber = in.readString();
		Phone = in.readString();
		StateName = in.readString();
		Type = in.readString();
		MasterOrderId = in.readString();
		MasterOrderNumber = in.readString();
		// GoodsList.CREATOR rebuilds each element; a -1 length gives a null list, not an empty
		// one.
		goodsList = in.createTypedArrayList(GoodsList.CREATOR);
		GoodsReturnList = in.createTypedArrayList(GoodsList.CREATOR);
		// Uses TeamBuy's class loader to resolve the stored class name; a null marker reads back
		// as null.
		TeamBuy = in.readParcelable(com.gardaria.wholesale.api.dismantle.order.TeamBuy.class.getClassLoader());
		OrderRem = in.readString();
		PayTime = in.readString();
		SamleCoupon = in.readString();
	}

	/**
	 * readParcelable in JsonMyOrder finds this static field on the class named in the Parcel and
	 * calls createFromParcel.
	 */
	public static final Parcelable.Creator<data> CREATOR = new Parcelable.Creator<data>() {
		@Override
		public data createFromParcel(Parcel source) {
			return new data(source);
		}

		@Override
		public data[] newArray(int size) {
			// A new array of the requested size with every slot null.
			return new data[size];
		}
	};

}

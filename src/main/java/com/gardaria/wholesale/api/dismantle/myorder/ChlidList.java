/*
 * Holds one child order as plain public fields with matching getters and setters: ids and numbers
 * for itself and its master order, state, consignee and phone, address and times, freight, install
 * and deposit amounts, plus lists of goods and returned goods. Callers may read the fields
 * directly or go through the accessors, which do nothing beyond reading or storing the field.
 */
package com.gardaria.wholesale.api.dismantle.myorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Address;
import com.gardaria.wholesale.api.Time;

import java.util.ArrayList;

public class ChlidList implements Parcelable {

	public String MasterOrderId;
	public String MasterOrderNumber;
	public String OrderNumber;
	public String StateName;
	public String Consignee;
	public Address Address;
	public Time Time;

	public String State;
	public String Type;
	public double Freight;
	public double InstallMoney;
	/**
	 * Kept as a String here, unlike the double Freight, InstallMoney and Deposit beside it, so it
	 * has to be parsed before any arithmetic.
	 */
	public String Money; // 商品总金额
	public Time DepositTime; // 付款时间
	public double Deposit;
	/**
	 * Both lists reuse the GoodsList item type; in a type position such as ArrayList<GoodsList>
	 * the name still means the class, not this field.
	 */
	public ArrayList<GoodsList> GoodsList;
	public ArrayList<GoodsList> GoodsReturnList;
	public String Phone;
	public String Id;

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

	public String getMoney() {
		return Money;
	}

	public void setMoney(String money) {
		this.Money = money;
	}

	public double getInstallMoney() {
		return InstallMoney;
	}

	public void setInstallMoney(double installMoney) {
		this.InstallMoney = installMoney;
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

	/**
	 * Returns the stored list itself, not a copy, so changes made through it are seen by this
	 * object; it is null until a list is set.
	 */
	public ArrayList<GoodsList> getGoodsList() {
		return GoodsList;
	}

	/**
	 * Keeps the caller's list reference, so later edits made by the caller show through here.
	 */
	public void setGoodsList(ArrayList<GoodsList> GoodsList) {
		this.GoodsList = GoodsList;
	}

	public ArrayList<GoodsList> getGoodsReturnList() {
		return GoodsReturnList;
	}

	public void setGoodsReturnList(ArrayList<GoodsList> GoodsReturnList) {
		this.GoodsReturnList = GoodsReturnList;
	}


	@Override
	public int describeContents() {
		// Zero means the flattened form holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

}

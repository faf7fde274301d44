/*
 * Holds one manufacturer's group within the shopping-cart reply: the manufacturer's id and name,
 * its cart lines as a list of data entries, its coupons, and the money figures and logistics
 * settings for the group. Field names copy the keys of the JSON sample, such as ManufactorId and
 * ConsignMinOrderMoney, so a reader that maps keys to fields by name can fill them. JsonGoodsCart
 * holds a list of these groups, and each data entry in List is one cart line. Every getter and
 * setter here only reads or assigns its field.
 */
package com.gardaria.wholesale.api.dismantle.goodscart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Goods implements Parcelable {
    /**
     * ManufactorId : 38af7ebe-53de-4ba1-9485-330a1dd176f2
     * ManufactorName : 3M
     * List : [{"Id":"29bcb1dc-71ea-4cae-8b7a-6d7043824d74","Number":1,"GoodsId":"5eaf87fd-e4fb-40b6-bc71-018516bf0233","SumPrice":"200","GoodsPrice":{"Id":"587c3989-72a1-4c13-b45a-aefa220e2ac3","Price":200,"GoodsId":"5eaf87fd-e4fb-40b6-bc71-018516bf0233","SkuType":"餐具","SkuValue":"韩","Decription":"","PriceOunt":-1,"IsInputTempPrice":true},"GoodsActiver":[]}]
     * IsAllowUseLogistics : true
     * LogisticsContent :
     * Coupons : []
     * ConsignMoney : 0
     * ConsignContext : 己方负责物流
     * ConsignMinOrderMoney : 1000
     * ConsignMinMoney : 500
     * LogisticsUseMinMoney : 1
     */

    public String ManufactorId;
    public String ManufactorName;
    /**
     * defBrandId has no key in the sample and, unlike its neighbours, starts in lower case, so a
     * reader matching exact names fills it only from a key spelled the same way.
     */
    public String defBrandId;

    public boolean IsAllowUseLogistics;
    public String LogisticsContent;
    /**
     * Money figures are doubles. For one group the sample gives ConsignMoney 0,
     * ConsignMinOrderMoney 1000, ConsignMinMoney 500 and LogisticsUseMinMoney 1.
     */
    public double ConsignMoney;
    public String ConsignContext;
    public double ConsignMinOrderMoney;
    public double ConsignMinMoney;
    public double LogisticsUseMinMoney;

    /**
     * The three WithDealers fields sit beside ConsignMinOrderMoney, ConsignMinMoney and
     * LogisticsUseMinMoney under keys of their own. None of them appear in the sample, so they
     * start at 0.0 and stay there unless set.
     */
    public double ConsignMinOrderMoneyWithDealers;
    public double ConsignMinMoneyWithDealers;
    public double LogisticsUseMinMoneyWithDealers;


    /**
     * Coupons names coupon.data in full because this package has its own class called data, which
     * List below refers to by its simple name.
     */
    public ArrayList<com.gardaria.wholesale.api.dismantle.coupon.data> Coupons;
    /**
     * Each element is one cart line. The sample has a single line with Number 1 and SumPrice
     * "200".
     */
    public ArrayList<data> List;




    public String getManufactorName() {
        return ManufactorName;
    }

    public void setManufactorName(String manufactorName) {
        ManufactorName = manufactorName;
    }

    public String getManufactorId() {
        return ManufactorId;
    }

    public void setManufactorId(String manufactorId) {
        ManufactorId = manufactorId;
    }

    public String getDefBrandId() {
        return defBrandId;
    }

    public void setDefBrandId(String defBrandId) {
        this.defBrandId = defBrandId;
    }

    /**
     * The getter and setter drop the Is prefix, while the field keeps it so it matches the JSON
     * key IsAllowUseLogistics.
     */
    public boolean isAllowUseLogistics() {
        return IsAllowUseLogistics;
    }

    public void setAllowUseLogistics(boolean allowUseLogistics) {
        IsAllowUseLogistics = allowUseLogistics;
    }

    public String getLogisticsContent() {
        return LogisticsContent;
    }

    public void setLogisticsContent(String logisticsContent) {
        LogisticsContent = logisticsContent;
    }

    public double getConsignMoney() {
        return ConsignMoney;
    }

    public void setConsignMoney(double consignMoney) {
        ConsignMoney = consignMoney;
    }

    public String getConsignContext() {
        return ConsignContext;
    }

    public void setConsignContext(String consignContext) {
        ConsignContext = consignContext;
    }

    public double getConsignMinOrderMoney() {
        return ConsignMinOrderMoney;
    }

    public void setConsignMinOrderMoney(double consignMinOrderMoney) {
        ConsignMinOrderMoney = consignMinOrderMoney;
    }

    public double getConsignMinMoney() {
        return ConsignMinMoney;
    }

    public void setConsignMinMoney(double consignMinMoney) {
        ConsignMinMoney = consignMinMoney;
    }

    public double getLogisticsUseMinMoney() {
        return LogisticsUseMinMoney;
    }

    public void setLogisticsUseMinMoney(double logisticsUseMinMoney) {
        LogisticsUseMinMoney = logisticsUseMinMoney;
    }

    public double getConsignMinOrderMoneyWithDealers() {
        return ConsignMinOrderMoneyWithDealers;
    }

    public void setConsignMinOrderMoneyWithDealers(double consignMinOrderMoneyWithDealers) {
        ConsignMinOrderMoneyWithDealers = consignMinOrderMoneyWithDealers;
    }

    public double getConsignMinMoneyWithDealers() {
        return ConsignMinMoneyWithDealers;
    }

    public void setConsignMinMoneyWithDealers(double consignMinMoneyWithDealers) {
        ConsignMinMoneyWithDealers = consignMinMoneyWithDealers;
    }

    public double getLogisticsUseMinMoneyWithDealers() {
        return LogisticsUseMinMoneyWithDealers;
    }

    public void setLogisticsUseMinMoneyWithDealers(double logisticsUseMinMoneyWithDealers) {
        LogisticsUseMinMoneyWithDealers = logisticsUseMinMoneyWithDealers;
    }

    public ArrayList<data> getList() {
        return List;
    }

    public void setList(ArrayList<data> list) {
        List = list;
    }

    public ArrayList<com.gardaria.wholesale.api.dismantle.coupon.data> getCoupons() {
        return Coupons;
    }

    public void setCoupons(ArrayList<com.gardaria.wholesale.api.dismantle.coupon.data> coupons) {
        Coupons = coupons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

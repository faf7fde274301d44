/*
 * Describes one product as listed: prices, sale count, stock, brand, presale timing and flags, SKU
 * names, coupon activity markers, image path and forenotice fields, plus three extra fields for a
 * money label and sample coupons. Field names match the JSON keys in the sample, so a name-based
 * reader can fill them, and every getter and setter only reads or assigns. writeToParcel emits
 * every field in one sequence, and the protected Parcel constructor reads the same sequence back.
 * CREATOR builds single items or arrays for lists such as JsonGoodsList.List and data.List.
 */
package com.gardaria.wholesale.api.dismantle.goodslist;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.SkuName;
import com.gardaria.wholesale.api.Time;

import java.util.ArrayList;

public class Goods implements Parcelable {
    /**
     * These three fields are declared first but are written to and read from the Parcel last,
     * after ForenoticeStartTimeSpan. Any new field must be added at the same position on both
     * sides.
     */
    public String MoneyName;//金额属性名
    public String SampleCoupon;//样品券数量
    public boolean IsBuySampleCoupon;//判断是否使用了样品券


    public String getSampleCoupon() {
        return SampleCoupon;
    }

    public void setSampleCoupon(String sampleCoupon) {
        SampleCoupon = sampleCoupon;
    }

    public boolean isBuySampleCoupon() {
        return IsBuySampleCoupon;
    }

    public void setBuySampleCoupon(boolean buySampleCoupon) {
        IsBuySampleCoupon = buySampleCoupon;
    }

    /**
     * Leaves every field at its default, so an instance can be created empty and filled through
     * setters or by a reader.
     */
    public Goods() {
    }

    public String getMoneyName() {
        return MoneyName;
    }

    public void setMoneyName(String moneyName) {
        MoneyName = moneyName;
    }
    /**
     * SellCount : 1
     * Price : 102
     * PriceOriginal : 200
     * IsDeposit : true
     * Deposit : 0
     * DepositTime : 0
     * Id : 5eaf87fd-e4fb-40b6-bc71-018516bf0233
     * BusNumber : 1235740027
     * GoodsName : 6200护目镜
     * IsPresell : false
     * IsPresellNotOver : false
     * PersellDay : 0
     * PresellTimeStar : {"Year":0,"Month":0,"Day":0,"Hour":0,"Minute":0,"Second":0,"Ticks":0,"Now":"2018-06-06T15:19:26.2215247+08:00"}
     * Quantity : 1446457
     * BrandId : 44be9cb6-af1e-42fe-a21c-255cbcfff881
     * BrandName : 韩
     * PresellTimeFinish : {"Year":0,"Month":0,"Day":0,"Hour":0,"Minute":0,"Second":0,"Ticks":0,"Now":"2018-06-06T15:19:26.2215257+08:00"}
     * SkuName : [{"Name":"1111","Values":["222","333"]}]
     * CouponsActivity : ["","","","",""]
     * CouponsActivityImg :
     * MinBuyNum : 0
     * Image : /s/images/f9109537-1286-4d72-a7b7-eeaa01261816.png
     * Forenotice :
     * ForenoticeIcon :
     * ForenoticeStartTimeSpan :
     */

    public int SellCount;
    /**
     * Price and PriceOriginal are separate doubles. The sample shows Price 102 against
     * PriceOriginal 200.
     */
    public double Price;
    public double PriceOriginal;
    public boolean IsDeposit;
    public double Deposit;
    public int DepositTime;
    public String Id;
    public String BusNumber;
    public String GoodsName;
    public boolean IsPresell;
    public boolean IsPresellNotOver;
    /**
     * The key is spelled PersellDay, and the field keeps that spelling so a name-based reader
     * still matches it.
     */
    public int PersellDay;
    /**
     * PresellTimeStar and PresellTimeFinish can be null, as in the JsonGoodsList sample.
     * writeParcelable writes a null marker for them, and readParcelable turns that marker back
     * into null.
     */
    public Time PresellTimeStar;
    /**
     * Quantity is an int. The samples give 1446457 and 50000000, both below the int limit of
     * 2147483647.
     */
    public int Quantity;
    public String BrandId;
    public String BrandName;
    public Time PresellTimeFinish;
    public ArrayList<SkuName> SkuName;
    /**
     * In the sample this list holds five empty strings, so its size alone does not show whether
     * any activity text is present.
     */
    public ArrayList<String> CouponsActivity;
    public String CouponsActivityImg;
    public int MinBuyNum;
    /**
     * The sample Image is a path starting with /s/, not a full address.
     */
    public String Image;
    public String Forenotice;
    public String ForenoticeIcon;
    public String ForenoticeStartTimeSpan;


    public int getSellCount() {
        return SellCount;
    }

    public void setSellCount(int SellCount) {
        this.SellCount = SellCount;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public double getPriceOriginal() {
        return PriceOriginal;
    }

    public void setPriceOriginal(double PriceOriginal) {
        this.PriceOriginal = PriceOriginal;
    }

    public boolean isDeposit() {
        return IsDeposit;
    }

    /**
     * setDeposit is overloaded. setDeposit(true) sets the IsDeposit flag, while setDeposit(0)
     * calls the double version, because an int widens to double but never converts to boolean, and
     * it sets the Deposit amount.
     */
    public void setDeposit(boolean isDeposit) {
        this.IsDeposit = isDeposit;
    }

    public double getDeposit() {
        return Deposit;
    }

    public void setDeposit(double Deposit) {
        this.Deposit = Deposit;
    }

    public int getDepositTime() {
        return DepositTime;
    }

    public void setDepositTime(int DepositTime) {
        this.DepositTime = DepositTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getBusNumber() {
        return BusNumber;
    }

    public void setBusNumber(String BusNumber) {
        this.BusNumber = BusNumber;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public boolean isPresell() {
        return IsPresell;
    }

    public void setPresell(boolean isPresell) {
        this.IsPresell = isPresell;
    }

    public boolean isPresellNotOver() {
        return IsPresellNotOver;
    }

    public void setPresellNotOver(boolean isPresellNotOver) {
        this.IsPresellNotOver = isPresellNotOver;
    }

    public int getPersellDay() {
        return PersellDay;
    }

    public void setPersellDay(int PersellDay) {
        this.PersellDay = PersellDay;
    }

    public Time getPresellTimeStar() {
        return PresellTimeStar;
    }

    public void setPresellTimeStar(Time PresellTimeStar) {
        this.PresellTimeStar = PresellTimeStar;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int Quantity) {
        this.Quantity = Quantity;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String BrandId) {
        this.BrandId = BrandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public Time getPresellTimeFinish() {
        return PresellTimeFinish;
    }

    public void setPresellTimeFinish(Time PresellTimeFinish) {
        this.PresellTimeFinish = PresellTimeFinish;
    }

    public ArrayList<SkuName> getSkuName() {
        return SkuName;
    }

    public void setSkuName(ArrayList<SkuName> SkuName) {
        this.SkuName = SkuName;
    }

    public ArrayList<String> getCouponsActivity() {
        return CouponsActivity;
    }

    public void setCouponsActivity(ArrayList<String> CouponsActivity) {
        this.CouponsActivity = CouponsActivity;
    }

    public String getCouponsActivityImg() {
        return CouponsActivityImg;
    }

    public void setCouponsActivityImg(String CouponsActivityImg) {
        this.CouponsActivityImg = CouponsActivityImg;
    }

    public int getMinBuyNum() {
        return MinBuyNum;
    }

    public void setMinBuyNum(int MinBuyNum) {
        this.MinBuyNum = MinBuyNum;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getForenotice() {
        return Forenotice;
    }

    public void setForenotice(String Forenotice) {
        this.Forenotice = Forenotice;
    }

    public String getForenoticeStartTimeSpan() {
        return ForenoticeStartTimeSpan;
    }

    public void setForenoticeStartTimeSpan(String ForenoticeStartTimeSpan) {
        this.ForenoticeStartTimeSpan = ForenoticeStartTimeSpan;
    }

    public String getForenoticeIcon() {
        return ForenoticeIcon;
    }

    public void setForenoticeIcon(String ForenoticeIcon) {
        this.ForenoticeIcon = ForenoticeIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.SellCount);
        dest.writeDouble(this.Price);
        dest.writeDouble(this.PriceOriginal);
        // Booleans are written as one byte, 1 for true and 0 for false. The constructor maps any
        // non-zero byte back to true.
        dest.writeByte(this.IsDeposit ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.Deposit);
        dest.writeInt(this.DepositTime);
        dest.writeString(this.Id);
        dest.writeString(this.BusNumber);
        dest.writeString(this.GoodsName);
        dest.writeByte(this.IsPresell ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsPresellNotOver ? (byte) 1 : (byte) 0);
        dest.writeInt(this.PersellDay);
        dest.writeParcelable(this.PresellTimeStar, flags);
        dest.writeInt(this.Quantity);
        dest.writeString(this.BrandId);
        dest.writeString(this.BrandName);
        dest.writeParcelable(this.PresellTimeFinish, flags);
        // SkuName is written as a typed list and read back with SkuName.CREATOR, while
        // CouponsActivity uses the plain string-list calls. Each write must match its read, or
        // every read after it shifts.
        dest.writeTypedList(this.SkuName);
        dest.writeStringList(this.CouponsActivity);
        dest.writeString(this.CouponsActivityImg);
        dest.writeInt(this.MinBuyNum);
        dest.writeString(this.Image);
        dest.writeString(this.Forenotice);
        dest.writeString(this.ForenoticeIcon);
        dest.writeString(this.ForenoticeStartTimeSpan);
        dest.writeString(MoneyName);
        dest.writeString(SampleCoupon);
        dest.writeByte(this.IsBuySampleCoupon ? (byte) 1 : (byte) 0);

    }

    /**
     * Reads the 28 fields in the order writeToParcel wrote them, and each read consumes the bytes
     * of one write. A changed type on one side, such as readInt against writeDouble, garbles every
     * field after it.
     */
    protected Goods(Parcel in) {
        this.SellCount = in.readInt();
        this.Price = in.readDouble();
        this.PriceOriginal = in.readDouble();
        this.IsDeposit = in.readByte() != 0;
        this.Deposit = in.readDouble();
        this.DepositTime = in.readInt();
        this.Id = in.readString();
        this.BusNumber = in.readString();
        this.GoodsName = in.readString();
        this.IsPresell = in.readByte() != 0;
        this.IsPresellNotOver = in.readByte() != 0;
        this.PersellDay = in.readInt();
        // readParcelable needs a class loader that can find Time, because the stream names the
        // concrete class it has to rebuild.
        this.PresellTimeStar = in.readParcelable(Time.class.getClassLoader());
        this.Quantity = in.readInt();
        this.BrandId = in.readString();
        this.BrandName = in.readString();
        this.PresellTimeFinish = in.readParcelable(Time.class.getClassLoader());
        // Named in full because the field SkuName has the same simple name as its type. A bare
        // SkuName.CREATOR would be read as a member of the list field.
        this.SkuName = in.createTypedArrayList(com.gardaria.wholesale.api.SkuName.CREATOR);
        this.CouponsActivity = in.createStringArrayList();
        this.CouponsActivityImg = in.readString();
        this.MinBuyNum = in.readInt();
        this.Image = in.readString();
        this.Forenotice = in.readString();
        this.ForenoticeIcon = in.readString();
        this.ForenoticeStartTimeSpan = in.readString();
        this.MoneyName=in.readString();
        this.SampleCoupon=in.readString();
        this.IsBuySampleCoupon=in.readByte() != 0;
    }

    /**
     * CREATOR is the static hook Android looks up to rebuild Goods from a Parcel. JsonGoodsList
     * passes it to createTypedArrayList.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
}

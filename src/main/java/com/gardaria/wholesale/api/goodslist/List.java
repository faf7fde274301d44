/*
 * Describes one goods entry on a goods-list page: sale count, prices, deposit and presale flags,
 * identity and names, presale start and finish times, SKU names, coupon activities, minimum
 * purchase quantity and image. Every field that is not a Time or a list is a String, including the
 * counts, prices and Is-flags, and this class never parses them. The constructor and writeToParcel
 * move nineteen fields through a Parcel in one fixed order, which JsonList relies on when it
 * rebuilds entries with List.CREATOR.
 */
package com.gardaria.wholesale.api.goodslist;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.SkuName;
import com.gardaria.wholesale.api.Time;

import java.util.ArrayList;

public class List implements Parcelable {
    /**
     * Counts and prices are held as text, not as numbers, and no arithmetic or parsing happens on
     * them here.
     */
    public String SellCount;
    public String Price;
    public String PriceOriginal;
    public String IsDeposit;
    public String Deposit;
    public String DepositTime;
    public String Id;
    public String BusNumber;
    public String BrandName;
    public String GoodsName;
    /**
     * Both presale flags are strings too, and this class gives them no boolean meaning.
     */
    public String IsPresell;
    public String IsPresellNotOver;
    /**
     * Both presale times are Time objects from the api package. Each is parcelled with its own
     * class name, so a null time survives the round trip as null.
     */
    public Time PresellTimeStar;
    public Time PresellTimeFinish;
    /**
     * SkuNames holds SkuName objects from the api package, while its accessors getSkuName and
     * setSkuName use the singular form.
     */
    public ArrayList<SkuName> SkuNames;
    /**
     * Coupon activities are plain strings, parcelled with writeStringList and read back by
     * createStringArrayList, so no creator is needed.
     */
    public ArrayList<String> CouponsActivity;
    public String CouponsActivityImg;
    public String MinBuyNum;
    public String Image;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting, removing or
     * reordering a field on only one side shifts every later read; for example, moving Price ahead
     * of SellCount would put the price text into SellCount.
     */
    protected List(Parcel in) {
        SellCount = in.readString();
        Price = in.readString();
        PriceOriginal = in.readString();
        IsDeposit = in.readString();
        Deposit = in.readString();
        DepositTime = in.readString();
        Id = in.readString();
        BusNumber = in.readString();
        BrandName = in.readString();
        GoodsName = in.readString();
        IsPresell = in.readString();
        IsPresellNotOver = in.readString();
        // readParcelable needs a class loader that can see Time, and Time.class's own loader
        // serves for both presale times.
        PresellTimeStar = in.readParcelable(Time.class.getClassLoader());
        PresellTimeFinish = in.readParcelable(Time.class.getClassLoader());
        // A SkuNames list written as null comes back as null, and an empty one comes back as an
        // empty ArrayList.
        SkuNames = in.createTypedArrayList(SkuName.CREATOR);
        CouponsActivity = in.createStringArrayList();
        CouponsActivityImg = in.readString();
        MinBuyNum = in.readString();
        Image = in.readString();
    }

    /**
     * JsonList calls this through List.CREATOR to build each element of its GoodsList.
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

    public String getSellCount() {
        return SellCount;
    }

    public void setSellCount(String SellCount) {
        this.SellCount = SellCount;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getPriceOriginal() {
        return PriceOriginal;
    }

    public void setPriceOriginal(String PriceOriginal) {
        this.PriceOriginal = PriceOriginal;
    }

    public String getIsDeposit() {
        return IsDeposit;
    }

    public void setIsDeposit(String IsDeposit) {
        this.IsDeposit = IsDeposit;
    }

    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String Deposit) {
        this.Deposit = Deposit;
    }

    public String getDepositTime() {
        return DepositTime;
    }

    public void setDepositTime(String DepositTime) {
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

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getIsPresell() {
        return IsPresell;
    }

    public void setIsPresell(String IsPresell) {
        this.IsPresell = IsPresell;
    }

    public String getIsPresellNotOver() {
        return IsPresellNotOver;
    }

    public void setIsPresellNotOver(String IsPresellNotOver) {
        this.IsPresellNotOver = IsPresellNotOver;
    }

    public Time getPresellTimeStar() {
        return PresellTimeStar;
    }

    public void setPresellTimeStar(Time PresellTimeStar) {
        this.PresellTimeStar = PresellTimeStar;
    }

    public Time getPresellTimeFinish() {
        return PresellTimeFinish;
    }

    public void setPresellTimeFinish(Time PresellTimeFinish) {
        this.PresellTimeFinish = PresellTimeFinish;
    }

    public ArrayList<SkuName> getSkuName() {
        return SkuNames;
    }

    public void setSkuName(ArrayList<SkuName> SkuName) {
        this.SkuNames = SkuName;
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

    public String getMinBuyNum() {
        return MinBuyNum;
    }

    public void setMinBuyNum(String MinBuyNum) {
        this.MinBuyNum = MinBuyNum;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor: twelve strings, two Time parcelables, the SKU list, the coupon
     * string list, then three more strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SellCount);
        dest.writeString(Price);
        dest.writeString(PriceOriginal);
        dest.writeString(IsDeposit);
        dest.writeString(Deposit);
        dest.writeString(DepositTime);
        dest.writeString(Id);
        dest.writeString(BusNumber);
        dest.writeString(BrandName);
        dest.writeString(GoodsName);
        dest.writeString(IsPresell);
        dest.writeString(IsPresellNotOver);
        // writeParcelable also records the Time class name, which lets the constructor's
        // readParcelable find the matching creator.
        dest.writeParcelable(PresellTimeStar, flags);
        dest.writeParcelable(PresellTimeFinish, flags);
        dest.writeTypedList(SkuNames);
        dest.writeStringList(CouponsActivity);
        dest.writeString(CouponsActivityImg);
        dest.writeString(MinBuyNum);
        dest.writeString(Image);
    }
}

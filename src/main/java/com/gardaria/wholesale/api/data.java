/*
 * Holds one goods record for the wholesale API and lets Android pass it between components inside
 * a Parcel. Each field is public and also has a plain getter and setter, so callers may use either
 * route; the setters keep the very object they are given, so later changes the caller makes to a
 * list show up here. writeToParcel flattens the fields in one fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * always be edited together. Nested values such as Time, GoodsActiver, TeamBuy, GoodsShareData and
 * the list element types are written and rebuilt through their own Parcelable code.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.group.TeamBuy;

import java.util.ArrayList;

/**
 * Most values are kept as strings, even counts, prices and flags such as Quantity, Price and
 * IsDeposit, so callers must parse them; MemberPoint and IsBuySampleCoupon are the only primitive
 * fields, and they default to 0.0 and false instead of null.
 */
public class data implements Parcelable {

    public String getSampleCoupon() {
        return SampleCoupon;
    }

    public void setSampleCoupon(String sampleCoupon) {
        SampleCoupon = sampleCoupon;
    }

    /**
     * Returns false on a record that was never given a value, since the boolean field cannot be
     * null; across a Parcel it travels as a single byte.
     */
    public boolean isBuySampleCoupon() {
        return IsBuySampleCoupon;
    }

    public void setBuySampleCoupon(boolean buySampleCoupon) {
        IsBuySampleCoupon = buySampleCoupon;
    }

    public String getPersellRem() {
        return persellRem;
    }

    public void setPersellRem(String persellRem) {
        this.persellRem = persellRem;
    }

    /**
     * A primitive double, so an unset record reports 0.0 rather than null, and a caller cannot
     * tell "zero points" from "never filled".
     */
    public double getMemberPoint() {
        return MemberPoint;
    }

    public void setMemberPoint(double memberPoint) {
        MemberPoint = memberPoint;
    }

    public String getCartModel() {
        return CartModel;
    }

    public void setCartModel(String cartModel) {
        CartModel = cartModel;
    }

    /**
     * Returns the stored GoodsShareData reference as is, which may be null; it survives parcelling
     * as null too.
     */
    public GoodsShareData getGoodsShare() {
        return GoodsShare;
    }

    public void setGoodsShare(GoodsShareData goodsShare) {
        GoodsShare = goodsShare;
    }

    /**
     * Declared here, apart from the other fields, but written to the Parcel after TeamBuy; where a
     * field is declared has no effect on the parcel order.
     */
    public String Forenotice;

    public String getForenotice() {
        return Forenotice;
    }

    public void setForenotice(String forenotice) {
        Forenotice = forenotice;
    }

    public String getForenoticeIcon() {
        return ForenoticeIcon;
    }

    public void setForenoticeIcon(String forenoticeIcon) {
        ForenoticeIcon = forenoticeIcon;
    }

    public String ForenoticeIcon;
    public String State;
    public String Quantity;
    public String BusNumber;
    public String SellCount;
    public String Price;
    public String PropMakerId;
    public String PriceOriginal;
    public String reviewCount;
    public String MinBuyNum;
    public String Id;
    public String PropMakerName;
    public String PropMarkerImage;
    public String GoodsSeriesId;
    public String GoodsName;
    public String BrandName;
    public String SortName;
    /**
     * Null survives a Parcel round trip as null, while an empty list comes back as a new empty
     * list.
     */
    public ArrayList<String> ImgInfo;
    public String BrandId;
    public String SortId;
    public String Subtitle;
    /**
     * Read and written through getSkuName and setSkuName. Because the field is not named SkuName,
     * the expression SkuName.CREATOR in the Parcel constructor still names the type; Java resolves
     * an ambiguous name to a field before a type, so renaming this field to SkuName would break
     * that line. The same holds for PropValue_2 and serveList_2.
     */
    public ArrayList<SkuName> SkuName_2;
    public ArrayList<String> DescImgList;
    public ArrayList<PropValue> PropValue_2;
    public ArrayList<serveList> serveList_2;
    public String Desc;
    public String isFastShipped;
    public String isFavorite;
    public String IsDeposit;
    public String Deposit;
    public String DepositTime;
    public String IsPresell;
    public String IsPresellNotOver;
    public String PersellDay;
    /**
     * Both presell times are Time objects parcelled with writeParcelable, so either may be null on
     * both sides of the transfer.
     */
    public Time PresellTimeStar;
    public Time PresellTimeFinish;
    public ArrayList<String> CouponsActivity;
    public String CommisionMoney;
    public String CommisionFranchiseesMoney;
    public String LogisticsContext;
    public String ConsignContext;
    public String RebateTitle;
    public String RebateOriginal;
    public String CouponsActivityImg;
    public com.gardaria.wholesale.api.GoodsActiver GoodsActiver;
    public com.gardaria.wholesale.api.group.TeamBuy TeamBuy;
    public GoodsShareData GoodsShare;
    public String CartModel;
    public double MemberPoint;
    public String persellRem;
    public String SampleCoupon;
    public boolean IsBuySampleCoupon;

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getBusNumber() {
        return BusNumber;
    }

    public void setBusNumber(String busNumber) {
        BusNumber = busNumber;
    }

    public String getSellCount() {
        return SellCount;
    }

    public void setSellCount(String sellCount) {
        SellCount = sellCount;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPropMakerId() {
        return PropMakerId;
    }

    public void setPropMakerId(String propMakerId) {
        PropMakerId = propMakerId;
    }

    public String getPriceOriginal() {
        return PriceOriginal;
    }

    public void setPriceOriginal(String priceOriginal) {
        PriceOriginal = priceOriginal;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getMinBuyNum() {
        return MinBuyNum;
    }

    public void setMinBuyNum(String minBuyNum) {
        MinBuyNum = minBuyNum;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPropMakerName() {
        return PropMakerName;
    }

    public void setPropMakerName(String propMakerName) {
        PropMakerName = propMakerName;
    }

    public String getPropMarkerImage() {
        return PropMarkerImage;
    }

    public void setPropMarkerImage(String propMarkerImage) {
        PropMarkerImage = propMarkerImage;
    }

    public String getGoodsSeriesId() {
        return GoodsSeriesId;
    }

    public void setGoodsSeriesId(String goodsSeriesId) {
        GoodsSeriesId = goodsSeriesId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getSortName() {
        return SortName;
    }

    public void setSortName(String sortName) {
        SortName = sortName;
    }

    public ArrayList<String> getImgInfo() {
        return ImgInfo;
    }

    public void setImgInfo(ArrayList<String> imgInfo) {
        ImgInfo = imgInfo;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String brandId) {
        BrandId = brandId;
    }

    public String getSortId() {
        return SortId;
    }

    public void setSortId(String sortId) {
        SortId = sortId;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public void setSubtitle(String subtitle) {
        Subtitle = subtitle;
    }

    /**
     * The getter name drops the _2 suffix of the field it returns; code that looks the value up by
     * the field name must use SkuName_2.
     */
    public ArrayList<SkuName> getSkuName() {
        return SkuName_2;
    }

    public void setSkuName(ArrayList<SkuName> skuName) {
        SkuName_2 = skuName;
    }

    public ArrayList<String> getDescImgList() {
        return DescImgList;
    }

    public void setDescImgList(ArrayList<String> descImgList) {
        DescImgList = descImgList;
    }

    public ArrayList<PropValue> getPropValue() {
        return PropValue_2;
    }

    public void setPropValue(ArrayList<PropValue> propValue) {
        PropValue_2 = propValue;
    }

    public ArrayList<serveList> getServeList() {
        return serveList_2;
    }

    public void setServeList(ArrayList<serveList> serveList_2) {
        this.serveList_2 = serveList_2;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getIsFastShipped() {
        return isFastShipped;
    }

    public void setIsFastShipped(String isFastShipped) {
        this.isFastShipped = isFastShipped;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getIsDeposit() {
        return IsDeposit;
    }

    public void setIsDeposit(String isDeposit) {
        IsDeposit = isDeposit;
    }

    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String deposit) {
        Deposit = deposit;
    }

    public String getDepositTime() {
        return DepositTime;
    }

    public void setDepositTime(String depositTime) {
        DepositTime = depositTime;
    }

    public String getIsPresell() {
        return IsPresell;
    }

    public void setIsPresell(String isPresell) {
        IsPresell = isPresell;
    }

    public String getIsPresellNotOver() {
        return IsPresellNotOver;
    }

    public void setIsPresellNotOver(String isPresellNotOver) {
        IsPresellNotOver = isPresellNotOver;
    }

    public String getPersellDay() {
        return PersellDay;
    }

    public void setPersellDay(String persellDay) {
        PersellDay = persellDay;
    }

    public Time getPresellTimeStar() {
        return PresellTimeStar;
    }

    public void setPresellTimeStar(Time presellTimeStar) {
        PresellTimeStar = presellTimeStar;
    }

    public Time getPresellTimeFinish() {
        return PresellTimeFinish;
    }

    public void setPresellTimeFinish(Time presellTimeFinish) {
        PresellTimeFinish = presellTimeFinish;
    }

    public ArrayList<String> getCouponsActivity() {
        return CouponsActivity;
    }

    public void setCouponsActivity(ArrayList<String> couponsActivity) {
        CouponsActivity = couponsActivity;
    }

    public String getCommisionMoney() {
        return CommisionMoney;
    }

    public void setCommisionMoney(String commisionMoney) {
        CommisionMoney = commisionMoney;
    }

    public String getCommisionFranchiseesMoney() {
        return CommisionFranchiseesMoney;
    }

    public void setCommisionFranchiseesMoney(String commisionFranchiseesMoney) {
        CommisionFranchiseesMoney = commisionFranchiseesMoney;
    }

    public String getLogisticsContext() {
        return LogisticsContext;
    }

    public void setLogisticsContext(String logisticsContext) {
        LogisticsContext = logisticsContext;
    }

    public String getConsignContext() {
        return ConsignContext;
    }

    public void setConsignContext(String consignContext) {
        ConsignContext = consignContext;
    }

    public String getRebateTitle() {
        return RebateTitle;
    }

    public void setRebateTitle(String rebateTitle) {
        RebateTitle = rebateTitle;
    }

    public String getRebateOriginal() {
        return RebateOriginal;
    }

    public void setRebateOriginal(String rebateOriginal) {
        RebateOriginal = rebateOriginal;
    }

    public String getCouponsActivityImg() {
        return CouponsActivityImg;
    }

    public void setCouponsActivityImg(String couponsActivityImg) {
        CouponsActivityImg = couponsActivityImg;
    }

    public GoodsActiver getGoodsActiver() {
        return GoodsActiver;
    }

    public void setGoodsActiver(GoodsActiver goodsActiver) {
        GoodsActiver = goodsActiver;
    }

    public TeamBuy getTeamBuy() {
        return TeamBuy;
    }

    public void setTeamBuy(TeamBuy teamBuy) {
        TeamBuy = teamBuy;
    }

    /**
     * Returns 0 because none of the written values carry file descriptors that Android would need
     * to treat specially.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in one fixed sequence with no names or tags, so the reader can only match
     * values by position. Any field added, removed or moved here must change identically in the
     * Parcel constructor. For example, swapping the SampleCoupon and persellRem writes alone would
     * silently swap those two strings on the receiving side, and misaligning a string with the
     * double MemberPoint would make every later read come back as garbage.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.State);
        dest.writeString(this.Quantity);
        dest.writeString(this.BusNumber);
        dest.writeString(this.SellCount);
        dest.writeString(this.Price);
        dest.writeString(this.PropMakerId);
        dest.writeString(this.PriceOriginal);
        dest.writeString(this.reviewCount);
        dest.writeString(this.MinBuyNum);
        dest.writeString(this.Id);
        dest.writeString(this.PropMakerName);
        dest.writeString(this.PropMarkerImage);
        dest.writeString(this.GoodsSeriesId);
        dest.writeString(this.GoodsName);
        dest.writeString(this.BrandName);
        dest.writeString(this.SortName);
        // writeStringList writes the count and then each string; a null list writes -1 as the
        // count, which createStringArrayList turns back into null.
        dest.writeStringList(this.ImgInfo);
        dest.writeString(this.BrandId);
        dest.writeString(this.SortId);
        dest.writeString(this.Subtitle);
        // writeTypedList stores each element's contents without its class name, so the reader must
        // supply the matching CREATOR; element order is kept, and a null list is kept as null.
        dest.writeTypedList(this.SkuName_2);
        dest.writeStringList(this.DescImgList);
        dest.writeTypedList(this.PropValue_2);
        dest.writeTypedList(this.serveList_2);
        dest.writeString(this.Desc);
        dest.writeString(this.isFastShipped);
        dest.writeString(this.isFavorite);
        dest.writeString(this.IsDeposit);
        dest.writeString(this.Deposit);
        dest.writeString(this.DepositTime);
        dest.writeString(this.IsPresell);
        dest.writeString(this.IsPresellNotOver);
        dest.writeString(this.PersellDay);
        // writeParcelable stores the object's class name before its contents, and null as a null
        // name, so the reader needs a class loader that can find Time and gets null back for a
        // missing time.
        dest.writeParcelable(this.PresellTimeStar, flags);
        dest.writeParcelable(this.PresellTimeFinish, flags);
        dest.writeStringList(this.CouponsActivity);
        dest.writeString(this.CommisionMoney);
        dest.writeString(this.CommisionFranchiseesMoney);
        dest.writeString(this.LogisticsContext);
        dest.writeString(this.ConsignContext);
        dest.writeString(this.RebateTitle);
        dest.writeString(this.RebateOriginal);
        dest.writeString(this.CouponsActivityImg);
        dest.writeParcelable(this.GoodsActiver, flags);
        // The same flags value is passed down to every nested Parcelable, so they all see the same
        // write mode as this object.
        dest.writeParcelable(this.TeamBuy, flags);
        // Forenotice and ForenoticeIcon follow TeamBuy here even though they are declared near the
        // top; the constructor reads them at this same point.
        dest.writeString(this.Forenotice);
        dest.writeString(this.ForenoticeIcon);
        dest.writeParcelable(this.GoodsShare, flags);
        dest.writeString(this.CartModel);
        // Written as an eight-byte double, so the reading side must use readDouble at exactly this
        // position.
        dest.writeDouble(this.MemberPoint);
        // SampleCoupon comes before persellRem here, the reverse of their declaration order; the
        // constructor follows this order, not the declarations.
        dest.writeString(this.SampleCoupon);
        dest.writeString(this.persellRem);
        // Parcel has no plain boolean write in this path, so the flag is stored as byte 1 for true
        // and 0 for false.
        dest.writeByte(this.IsBuySampleCoupon ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every object field null, MemberPoint at 0.0 and IsBuySampleCoupon false until setters
     * or direct field writes fill them.
     */
    public data() {
    }

    /**
     * Rebuilds a record by reading the Parcel in exactly the sequence writeToParcel wrote it.
     * Within the shown code it is only reached through CREATOR.createFromParcel, where Android
     * hands over a Parcel already positioned at the start of this object's data.
     */
    protected data(Parcel in) {
        this.State = in.readString();
        this.Quantity = in.readString();
        this.BusNumber = in.readString();
        this.SellCount = in.readString();
        this.Price = in.readString();
        this.PropMakerId = in.readString();
        this.PriceOriginal = in.readString();
        this.reviewCount = in.readString();
        this.MinBuyNum = in.readString();
        this.Id = in.readString();
        this.PropMakerName = in.readString();
        this.PropMarkerImage = in.readString();
        this.GoodsSeriesId = in.readString();
        this.GoodsName = in.readString();
        this.BrandName = in.readString();
        this.SortName = in.readString();
        this.ImgInfo = in.createStringArrayList();
        this.BrandId = in.readString();
        this.SortId = in.readString();
        this.Subtitle = in.readString();
        // createTypedArrayList reads the count and calls SkuName.CREATOR once per element,
        // returning null when the writer stored a null list.
        this.SkuName_2 = in.createTypedArrayList(SkuName.CREATOR);
        this.DescImgList = in.createStringArrayList();
        this.PropValue_2 = in.createTypedArrayList(PropValue.CREATOR);
        this.serveList_2 = in.createTypedArrayList(serveList.CREATOR);
        this.Desc = in.readString();
        this.isFastShipped = in.readString();
        this.isFavorite = in.readString();
        this.IsDeposit = in.readString();
        this.Deposit = in.readString();
        this.DepositTime = in.readString();
        this.IsPresell = in.readString();
        this.IsPresellNotOver = in.readString();
        this.PersellDay = in.readString();
        // The Parcel reads the stored class name and loads it with this loader; taking the loader
        // from Time.class lets the app's own Time class be found even when the default loader
        // could not.
        this.PresellTimeStar = in.readParcelable(Time.class.getClassLoader());
        this.PresellTimeFinish = in.readParcelable(Time.class.getClassLoader());
        this.CouponsActivity = in.createStringArrayList();
        this.CommisionMoney = in.readString();
        this.CommisionFranchiseesMoney = in.readString();
        this.LogisticsContext = in.readString();
        this.ConsignContext = in.readString();
        this.RebateTitle = in.readString();
        this.RebateOriginal = in.readString();
        this.CouponsActivityImg = in.readString();
        // The fully qualified class names select the types here, and the loaders come from those
        // classes just as for Time above.
        this.GoodsActiver = in.readParcelable(com.gardaria.wholesale.api.GoodsActiver.class.getClassLoader());
        this.TeamBuy = in.readParcelable(com.gardaria.wholesale.api.group.TeamBuy.class.getClassLoader());
        this.Forenotice = in.readString();
        this.ForenoticeIcon = in.readString();
        this.GoodsShare = in.readParcelable(GoodsShareData.class.getClassLoader());
        this.CartModel = in.readString();
        this.MemberPoint = in.readDouble();
        this.SampleCoupon = in.readString();
        this.persellRem = in.readString();
        // Any nonzero byte counts as true, so the 1 or 0 written by writeToParcel maps back
        // exactly.
        this.IsBuySampleCoupon = in.readByte() != 0;
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild records from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<data> CREATOR = new Parcelable.Creator<data>() {
        @Override
        public data createFromParcel(Parcel source) {
            return new data(source);
        }

        @Override
        public data[] newArray(int size) {
            return new data[size];
        }
    };
}

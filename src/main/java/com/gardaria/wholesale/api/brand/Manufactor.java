/*
 * Carries one Manufactor record through an Android Parcel: identity and brand strings, contact
 * details, two Address values, shop data and a list of BrandList entries. writeToParcel and the
 * protected constructor walk the same 25 fields in the same order, so adding, removing or moving a
 * field means changing both. CREATOR is how Parcel, JsonBrandStreet's typed list and data rebuild
 * an instance. The getters and setters read and write the public fields directly, with no checks
 * or copies.
 */
package com.gardaria.wholesale.api.brand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Manufactor implements Parcelable {
    public String BrandId;
    public String BrandName;
    public String BrandImage;
    public String MainGoods;
    public String ManufactorId;
    public String NickName;
    public String Mobile;
    public String Phone;
    /**
     * Address and WorkAddress share one type and are read back in sequence, so swapping their
     * order in only one of the two methods would silently exchange them.
     */
    public com.gardaria.wholesale.api.Address Address;
    public com.gardaria.wholesale.api.Address WorkAddress;
    public String QqNumber;
    public String WeixinQrImg;
    public String WeixinNumber;
    public String ComName;
    /**
     * SellCount and GoodsCount are held as strings and never parsed here, so any numeric check
     * falls to the caller.
     */
    public String SellCount;
    public String GoodsCount;
    public String ShopLogo;
    public String ShopName;
    public String Email;
    /**
     * The four *After fields are separate strings with no link in this code to Email, Phone,
     * WeixinNumber or QqNumber; each one is parcelled on its own.
     */
    public String EmailAfter;
    public String PhoneAfter;
    public String WeixinNumberAfter;
    public String QqNumberAfter;
    public String WorkTime;
    /**
     * The field name matches the type name, so within this class a bare BrandList in an expression
     * means this field, not the class.
     */
    public ArrayList<BrandList> BrandList;

    /**
     * Reads 22 strings, two Address values and the BrandList list. Strings give no type error if
     * they are misaligned, so an order slip shows up only as wrong values.
     */
    protected Manufactor(Parcel in) {
        BrandId = in.readString();
        BrandName = in.readString();
        BrandImage = in.readString();
        MainGoods = in.readString();
        ManufactorId = in.readString();
        NickName = in.readString();
        Mobile = in.readString();
        Phone = in.readString();
        // readParcelable resolves Address's CREATOR through this class loader and returns null
        // when null was written.
        Address = in.readParcelable(com.gardaria.wholesale.api.Address.class.getClassLoader());
        WorkAddress = in.readParcelable(com.gardaria.wholesale.api.Address.class.getClassLoader());
        QqNumber = in.readString();
        WeixinQrImg = in.readString();
        WeixinNumber = in.readString();
        ComName = in.readString();
        SellCount = in.readString();
        GoodsCount = in.readString();
        ShopLogo = in.readString();
        ShopName = in.readString();
        Email = in.readString();
        EmailAfter = in.readString();
        PhoneAfter = in.readString();
        WeixinNumberAfter = in.readString();
        QqNumberAfter = in.readString();
        WorkTime = in.readString();
        // The type is qualified in full because the bare name BrandList would resolve to the
        // field, which has no CREATOR; a null list written by writeTypedList is read back as null.
        BrandList = in.createTypedArrayList(com.gardaria.wholesale.api.brand.BrandList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BrandId);
        dest.writeString(BrandName);
        dest.writeString(BrandImage);
        dest.writeString(MainGoods);
        dest.writeString(ManufactorId);
        dest.writeString(NickName);
        dest.writeString(Mobile);
        dest.writeString(Phone);
        dest.writeParcelable(Address, flags);
        dest.writeParcelable(WorkAddress, flags);
        dest.writeString(QqNumber);
        dest.writeString(WeixinQrImg);
        dest.writeString(WeixinNumber);
        dest.writeString(ComName);
        dest.writeString(SellCount);
        dest.writeString(GoodsCount);
        dest.writeString(ShopLogo);
        dest.writeString(ShopName);
        dest.writeString(Email);
        dest.writeString(EmailAfter);
        dest.writeString(PhoneAfter);
        dest.writeString(WeixinNumberAfter);
        dest.writeString(QqNumberAfter);
        dest.writeString(WorkTime);
        // Last in the layout; each BrandList element writes its Name and Id through its own
        // writeToParcel.
        dest.writeTypedList(BrandList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel and by JsonBrandStreet's createTypedArrayList to rebuild instances; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<Manufactor> CREATOR = new Creator<Manufactor>() {
        @Override
        public Manufactor createFromParcel(Parcel in) {
            return new Manufactor(in);
        }

        @Override
        public Manufactor[] newArray(int size) {
            return new Manufactor[size];
        }
    };

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String brandId) {
        BrandId = brandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getBrandImage() {
        return BrandImage;
    }

    public void setBrandImage(String brandImage) {
        BrandImage = brandImage;
    }

    public String getMainGoods() {
        return MainGoods;
    }

    public void setMainGoods(String mainGoods) {
        MainGoods = mainGoods;
    }

    public String getManufactorId() {
        return ManufactorId;
    }

    public void setManufactorId(String manufactorId) {
        ManufactorId = manufactorId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public com.gardaria.wholesale.api.Address getAddress() {
        return Address;
    }

    /**
     * The Address and WorkAddress setters accept null; writeParcelable writes a null marker for
     * it, and the constructor reads that back as null.
     */
    public void setAddress(com.gardaria.wholesale.api.Address address) {
        Address = address;
    }

    public com.gardaria.wholesale.api.Address getWorkAddress() {
        return WorkAddress;
    }

    public void setWorkAddress(com.gardaria.wholesale.api.Address workAddress) {
        WorkAddress = workAddress;
    }

    public String getQqNumber() {
        return QqNumber;
    }

    public void setQqNumber(String qqNumber) {
        QqNumber = qqNumber;
    }

    public String getWeixinQrImg() {
        return WeixinQrImg;
    }

    public void setWeixinQrImg(String weixinQrImg) {
        WeixinQrImg = weixinQrImg;
    }

    public String getWeixinNumber() {
        return WeixinNumber;
    }

    public void setWeixinNumber(String weixinNumber) {
        WeixinNumber = weixinNumber;
    }

    public String getComName() {
        return ComName;
    }

    public void setComName(String comName) {
        ComName = comName;
    }

    public String getSellCount() {
        return SellCount;
    }

    public void setSellCount(String sellCount) {
        SellCount = sellCount;
    }

    public String getGoodsCount() {
        return GoodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        GoodsCount = goodsCount;
    }

    public String getShopLogo() {
        return ShopLogo;
    }

    public void setShopLogo(String shopLogo) {
        ShopLogo = shopLogo;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getEmailAfter() {
        return EmailAfter;
    }

    public void setEmailAfter(String emailAfter) {
        EmailAfter = emailAfter;
    }

    public String getPhoneAfter() {
        return PhoneAfter;
    }

    public void setPhoneAfter(String phoneAfter) {
        PhoneAfter = phoneAfter;
    }

    public String getWeixinNumberAfter() {
        return WeixinNumberAfter;
    }

    public void setWeixinNumberAfter(String weixinNumberAfter) {
        WeixinNumberAfter = weixinNumberAfter;
    }

    public String getQqNumberAfter() {
        return QqNumberAfter;
    }

    public void setQqNumberAfter(String qqNumberAfter) {
        QqNumberAfter = qqNumberAfter;
    }

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String workTime) {
        WorkTime = workTime;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<BrandList> getBrandList() {
        return BrandList;
    }

    /**
     * Stores the given list without copying it; a null list is kept and parcels as null.
     */
    public void setBrandList(ArrayList<BrandList> brandList) {
        BrandList = brandList;
    }
}

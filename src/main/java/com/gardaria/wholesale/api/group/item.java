/*
 * Describes one goods entry: Price and PriceOriginal, deposit and presale settings with their Time
 * bounds, Quantity and SellCount counts, brand, SKU names, coupon fields, images, a subtitle and
 * an embedded TeamBuy. Every field is public and also wrapped by a getter and setter, with boolean
 * accessors dropping the Is prefix. HomeGroup and JsonTeamBuyGoodsList hold lists of these.
 */
package com.gardaria.wholesale.api.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.SkuName;
import com.gardaria.wholesale.api.Time;

import java.util.ArrayList;

public class item implements Parcelable
{
    public int SellCount;                 //实际销售数量
    public double Price;
    public double PriceOriginal;
    public boolean IsDeposit;
    public double Deposit;
    public int DepositTime;
    public String Id;								//商品id
    public String BusNumber;
    public String GoodsName;
    public boolean IsPresell;
    public boolean IsPresellNotOver;
    public int PersellDay;
    public Time PresellTimeStar;
    public int Quantity;
    public String BrandId;
    public String BrandName;
    public Time PresellTimeFinish;

    /**
     * The field has the same name as its element type, so inside this class the simple name
     * SkuName in an expression means the field; the accessors give the type's full package.
     */
    public ArrayList<SkuName> SkuName;							//外层引用类
    public ArrayList<String> CouponsActivity;				//优惠券标签
    public String CouponsActivityImg;	//优惠券图片
    public int MinBuyNum;
    public String Image;								//商品图片
    public ArrayList<String> ImgList;						//商品图片列表
    /**
     * Same naming pattern as SkuName: the field TeamBuy shadows the class name in expressions, and
     * its accessors name com.gardaria.wholesale.api.group.TeamBuy in full.
     */
    public TeamBuy TeamBuy;										//拼团
    public String Subtitle;

    public int getSellCount()
    {
        return SellCount;
    }

    public void setSellCount(int sellCount)
    {
        SellCount = sellCount;
    }

    public double getPrice()
    {
        return Price;
    }

    public void setPrice(double price)
    {
        Price = price;
    }

    public double getPriceOriginal()
    {
        return PriceOriginal;
    }

    public void setPriceOriginal(double priceOriginal)
    {
        PriceOriginal = priceOriginal;
    }

    /**
     * isDeposit reads the boolean IsDeposit, while getDeposit below returns the double Deposit;
     * the two fields are independent.
     */
    public boolean isDeposit()
    {
        return IsDeposit;
    }

    /**
     * Two methods share the name setDeposit, this one taking a boolean and the next a double, so
     * the argument type decides the field. setDeposit(true) sets IsDeposit, while setDeposit(5.0),
     * or setDeposit(5) after int-to-double widening, sets Deposit.
     */
    public void setDeposit(boolean deposit)
    {
        IsDeposit = deposit;
    }

    public double getDeposit()
    {
        return Deposit;
    }

    /**
     * Sets the Deposit amount; overloaded with the boolean setter above.
     */
    public void setDeposit(double deposit)
    {
        Deposit = deposit;
    }

    public int getDepositTime()
    {
        return DepositTime;
    }

    public void setDepositTime(int depositTime)
    {
        DepositTime = depositTime;
    }

    public String getId()
    {
        return Id;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public String getBusNumber()
    {
        return BusNumber;
    }

    public void setBusNumber(String busNumber)
    {
        BusNumber = busNumber;
    }

    public String getGoodsName()
    {
        return GoodsName;
    }

    public void setGoodsName(String goodsName)
    {
        GoodsName = goodsName;
    }

    /**
     * isPresell and setPresell map to the IsPresell field; isPresellNotOver and setPresellNotOver
     * below follow the same pattern.
     */
    public boolean isPresell()
    {
        return IsPresell;
    }

    public void setPresell(boolean presell)
    {
        IsPresell = presell;
    }

    public boolean isPresellNotOver()
    {
        return IsPresellNotOver;
    }

    public void setPresellNotOver(boolean presellNotOver)
    {
        IsPresellNotOver = presellNotOver;
    }

    public int getPersellDay()
    {
        return PersellDay;
    }

    public void setPersellDay(int persellDay)
    {
        PersellDay = persellDay;
    }

    public Time getPresellTimeStar()
    {
        return PresellTimeStar;
    }

    public void setPresellTimeStar(Time presellTimeStar)
    {
        PresellTimeStar = presellTimeStar;
    }

    public int getQuantity()
    {
        return Quantity;
    }

    public void setQuantity(int quantity)
    {
        Quantity = quantity;
    }

    public String getBrandId()
    {
        return BrandId;
    }

    public void setBrandId(String brandId)
    {
        BrandId = brandId;
    }

    public String getBrandName()
    {
        return BrandName;
    }

    public void setBrandName(String brandName)
    {
        BrandName = brandName;
    }

    public Time getPresellTimeFinish()
    {
        return PresellTimeFinish;
    }

    public void setPresellTimeFinish(Time presellTimeFinish)
    {
        PresellTimeFinish = presellTimeFinish;
    }

    public ArrayList<com.gardaria.wholesale.api.SkuName> getSkuName()
    {
        return SkuName;
    }

    public void setSkuName(ArrayList<com.gardaria.wholesale.api.SkuName> skuName)
    {
        SkuName = skuName;
    }

    public ArrayList<String> getCouponsActivity()
    {
        return CouponsActivity;
    }

    public void setCouponsActivity(ArrayList<String> couponsActivity)
    {
        CouponsActivity = couponsActivity;
    }

    public String getCouponsActivityImg()
    {
        return CouponsActivityImg;
    }

    public void setCouponsActivityImg(String couponsActivityImg)
    {
        CouponsActivityImg = couponsActivityImg;
    }

    public int getMinBuyNum()
    {
        return MinBuyNum;
    }

    public void setMinBuyNum(int minBuyNum)
    {
        MinBuyNum = minBuyNum;
    }

    public String getImage()
    {
        return Image;
    }

    public void setImage(String image)
    {
        Image = image;
    }

    public ArrayList<String> getImgList()
    {
        return ImgList;
    }

    public void setImgList(ArrayList<String> imgList)
    {
        ImgList = imgList;
    }

    public com.gardaria.wholesale.api.group.TeamBuy getTeamBuy()
    {
        return TeamBuy;
    }

    public void setTeamBuy(com.gardaria.wholesale.api.group.TeamBuy teamBuy)
    {
        TeamBuy = teamBuy;
    }

    public String getSubtitle()
    {
        return Subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        Subtitle = subtitle;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    }
}

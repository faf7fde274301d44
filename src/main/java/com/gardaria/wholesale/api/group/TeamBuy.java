/*
 * Describes one group-buy offer tied to a goods item, with ids, counts, a double price, a creation
 * Time, a list of page types and a list of SkuName attributes, and parcels all sixteen fields. The
 * Parcel constructor and writeToParcel visit the fields in one fixed order that matches the
 * declaration order. Nested Time and SkuName values go through their own Parcelable code. item
 * embeds one of these in its TeamBuy field, and the getters and setters expose every field without
 * adding checks.
 */
package com.gardaria.wholesale.api.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.SkuName;
import com.gardaria.wholesale.api.Time;

import java.util.ArrayList;

/**
 * 拼团
 */
public class TeamBuy implements Parcelable
{
    public String ManufactorId;                //厂商Id
    public int CycleNum;
    public String GoodsId;                     //商品Id
    public String AuditType;
    public String GoodsPriceId;
    public int Num;                                //参团人数
    public double Money;                           //拼团价格
    public int MinBuy;                             //最小购买数量
    public Time CreateTime;
    public ArrayList<String> PageType;              //推广范围
    public String ProjectId;                       //拼团ID
    public String Id;                          //主键ID
    public int SellNumber;                         //拼团数量
    public String GoodsName;                   //商品名称
    public ArrayList<SkuName> GoodsSku;             //Sku属性
    public boolean IsOverlay;                      // 是否可以继续叠加使用优惠券

    /**
     * Each read must mirror the matching write below; swapping, for example, the reads of CycleNum
     * and GoodsId would take an int where a string was written and shift every following field.
     */
    protected TeamBuy(Parcel in)
    {
        ManufactorId = in.readString();
        CycleNum = in.readInt();
        GoodsId = in.readString();
        AuditType = in.readString();
        GoodsPriceId = in.readString();
        Num = in.readInt();
        Money = in.readDouble();
        MinBuy = in.readInt();
        // The Time class loader lets readParcelable find Time's CREATOR, and a null CreateTime
        // written by writeParcelable comes back as null.
        CreateTime = in.readParcelable(Time.class.getClassLoader());
        // Pairs with writeStringList; a null PageType reads back as null and an empty one as an
        // empty ArrayList.
        PageType = in.createStringArrayList();
        ProjectId = in.readString();
        Id = in.readString();
        SellNumber = in.readInt();
        GoodsName = in.readString();
        // Each SkuName element is rebuilt through SkuName.CREATOR, matching writeTypedList, so
        // element count and order are preserved.
        GoodsSku = in.createTypedArrayList(SkuName.CREATOR);
        // The boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        IsOverlay = in.readByte() != 0;
    }

    /**
     * The framework calls createFromParcel to rebuild one TeamBuy and newArray to allocate an
     * array of the given size whose slots all start null.
     */
    public static final Creator<TeamBuy> CREATOR = new Creator<TeamBuy>()
    {
        @Override
        public TeamBuy createFromParcel(Parcel in)
        {
            return new TeamBuy(in);
        }

        @Override
        public TeamBuy[] newArray(int size)
        {
            return new TeamBuy[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(ManufactorId);
        dest.writeInt(CycleNum);
        dest.writeString(GoodsId);
        dest.writeString(AuditType);
        dest.writeString(GoodsPriceId);
        dest.writeInt(Num);
        dest.writeDouble(Money);
        dest.writeInt(MinBuy);
        // Written with the same flags passed into this method, so the nested Time sees the
        // caller's flags.
        dest.writeParcelable(CreateTime, flags);
        dest.writeStringList(PageType);
        dest.writeString(ProjectId);
        dest.writeString(Id);
        dest.writeInt(SellNumber);
        dest.writeString(GoodsName);
        dest.writeTypedList(GoodsSku);
        dest.writeByte((byte) (IsOverlay ? 1 : 0));
    }

    public String getManufactorId()
    {
        return ManufactorId;
    }

    public void setManufactorId(String manufactorId)
    {
        ManufactorId = manufactorId;
    }

    public int getCycleNum()
    {
        return CycleNum;
    }

    public void setCycleNum(int cycleNum)
    {
        CycleNum = cycleNum;
    }

    public String getGoodsId()
    {
        return GoodsId;
    }

    public void setGoodsId(String goodsId)
    {
        GoodsId = goodsId;
    }

    public String getAuditType()
    {
        return AuditType;
    }

    public void setAuditType(String auditType)
    {
        AuditType = auditType;
    }

    public String getGoodsPriceId()
    {
        return GoodsPriceId;
    }

    public void setGoodsPriceId(String goodsPriceId)
    {
        GoodsPriceId = goodsPriceId;
    }

    public int getNum()
    {
        return Num;
    }

    public void setNum(int num)
    {
        Num = num;
    }

    public double getMoney()
    {
        return Money;
    }

    public void setMoney(double money)
    {
        Money = money;
    }

    public int getMinBuy()
    {
        return MinBuy;
    }

    public void setMinBuy(int minBuy)
    {
        MinBuy = minBuy;
    }

    public Time getCreateTime()
    {
        return CreateTime;
    }

    public void setCreateTime(Time createTime)
    {
        CreateTime = createTime;
    }

    public ArrayList<String> getPageType()
    {
        return PageType;
    }

    public void setPageType(ArrayList<String> pageType)
    {
        PageType = pageType;
    }

    public String getProjectId()
    {
        return ProjectId;
    }

    public void setProjectId(String projectId)
    {
        ProjectId = projectId;
    }

    public String getId()
    {
        return Id;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public int getSellNumber()
    {
        return SellNumber;
    }

    public void setSellNumber(int sellNumber)
    {
        SellNumber = sellNumber;
    }

    public String getGoodsName()
    {
        return GoodsName;
    }

    public void setGoodsName(String goodsName)
    {
        GoodsName = goodsName;
    }

    public ArrayList<SkuName> getGoodsSku()
    {
        return GoodsSku;
    }

    public void setGoodsSku(ArrayList<SkuName> goodsSku)
    {
        GoodsSku = goodsSku;
    }

    /**
     * The accessor pair drops the Is prefix: isOverlay reads and setOverlay writes the IsOverlay
     * field.
     */
    public boolean isOverlay()
    {
        return IsOverlay;
    }

    public void setOverlay(boolean overlay)
    {
        IsOverlay = overlay;
    }
}

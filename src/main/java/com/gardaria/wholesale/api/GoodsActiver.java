/*
 * Bundles fourteen values for one item and moves them through an Android Parcel: strings, a
 * double, an int, a nested Time object and a boolean. writeToParcel writes the fields in
 * declaration order, and the protected constructor reads them in that same order with the matching
 * read call for each type. A mismatch in order or type would misread every value after it. The
 * public no-argument constructor leaves all values at their defaults for setters to fill.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsActiver implements Parcelable {
    public String PriceOriginal;
    public String Title;
    public double OverTimeSpan;
    public String Icon;
    public String InfoRem;
    public int MinBuy;
    public Time TimeFinish;
    public String Type;
    public String Id;
    public String GoodsPriceId;
    public String TypeName;
    public String Price;
    public String MoneyName;
    public boolean IsCurActive;

    public GoodsActiver() {
    }

    protected GoodsActiver(Parcel in) {
        PriceOriginal = in.readString();
        Title = in.readString();
        // OverTimeSpan is a double and MinBuy an int, so each needs its own typed read; reading
        // either as a string would throw every later read out of step.
        OverTimeSpan = in.readDouble();
        Icon = in.readString();
        InfoRem = in.readString();
        MinBuy = in.readInt();
        // readParcelable expects the class name that writeParcelable wrote first and resolves it
        // with Time's class loader. A null TimeFinish was written as a null name and comes back as
        // null.
        TimeFinish = in.readParcelable(Time.class.getClassLoader());
        Type = in.readString();
        Id = in.readString();
        GoodsPriceId = in.readString();
        TypeName = in.readString();
        Price = in.readString();
        MoneyName = in.readString();
        // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and here
        // any nonzero byte reads back as true.
        IsCurActive = in.readByte() != 0;
    }

    public static final Creator<GoodsActiver> CREATOR = new Creator<GoodsActiver>() {
        @Override
        public GoodsActiver createFromParcel(Parcel in) {
            return new GoodsActiver(in);
        }

        @Override
        public GoodsActiver[] newArray(int size) {
            return new GoodsActiver[size];
        }
    };

    public String getPriceOriginal() {
        return PriceOriginal;
    }

    public void setPriceOriginal(String priceOriginal) {
        PriceOriginal = priceOriginal;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public double getOverTimeSpan() {
        return OverTimeSpan;
    }

    public void setOverTimeSpan(double overTimeSpan) {
        OverTimeSpan = overTimeSpan;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getInfoRem() {
        return InfoRem;
    }

    public void setInfoRem(String infoRem) {
        InfoRem = infoRem;
    }

    public int getMinBuy() {
        return MinBuy;
    }

    public void setMinBuy(int minBuy) {
        MinBuy = minBuy;
    }

    public Time getTimeFinish() {
        return TimeFinish;
    }

    public void setTimeFinish(Time timeFinish) {
        TimeFinish = timeFinish;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getGoodsPriceId() {
        return GoodsPriceId;
    }

    public void setGoodsPriceId(String goodsPriceId) {
        GoodsPriceId = goodsPriceId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getMoneyName() {
        return MoneyName;
    }

    public void setMoneyName(String moneyName) {
        MoneyName = moneyName;
    }

    /**
     * The getter and setter drop the Is prefix of IsCurActive but read and write that same field.
     */
    public boolean isCurActive() {
        return IsCurActive;
    }

    public void setCurActive(boolean curActive) {
        IsCurActive = curActive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PriceOriginal);
        dest.writeString(Title);
        dest.writeDouble(OverTimeSpan);
        dest.writeString(Icon);
        dest.writeString(InfoRem);
        dest.writeInt(MinBuy);
        // Passing flags on lets TimeFinish write itself under the same flags as this object.
        dest.writeParcelable(TimeFinish, flags);
        dest.writeString(Type);
        dest.writeString(Id);
        dest.writeString(GoodsPriceId);
        dest.writeString(TypeName);
        dest.writeString(Price);
        dest.writeString(MoneyName);
        dest.writeByte((byte) (IsCurActive ? 1 : 0));
    }
}

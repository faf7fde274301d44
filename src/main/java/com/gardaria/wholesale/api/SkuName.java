/*
 * Describes one SKU attribute as five strings (a name and value, their ids and a level) and
 * carries it through Parcels in the order Name, Value, NameId, ValueId, Level. GoodsReturnList
 * stores a list of these and rebuilds them through CREATOR, so this format is also part of that
 * class's Parcel format.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuName implements Parcelable {
    public String Name;
    public String Value;
    public String NameId;
    public String ValueId;
    /**
     * Level is kept as text; nothing here parses or compares it.
     */
    public String Level;

    public SkuName() {
    }

    protected SkuName(Parcel in) {
        this.Name = in.readString();
        this.Value = in.readString();
        this.NameId = in.readString();
        this.ValueId = in.readString();
        this.Level = in.readString();
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getNameId() {
        return NameId;
    }

    public void setNameId(String nameId) {
        NameId = nameId;
    }

    public String getValueId() {
        return ValueId;
    }

    public void setValueId(String valueId) {
        ValueId = valueId;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeString(this.Value);
        dest.writeString(this.NameId);
        dest.writeString(this.ValueId);
        dest.writeString(this.Level);
    }

    public static final Creator<SkuName> CREATOR = new Creator<SkuName>() {
        @Override
        public SkuName createFromParcel(Parcel source) {
            return new SkuName(source);
        }

        @Override
        public SkuName[] newArray(int size) {
            return new SkuName[size];
        }
    };
}

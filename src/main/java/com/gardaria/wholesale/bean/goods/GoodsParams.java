/*
 * Carries the settings of a goods search, from keyword and price range to sort order and filter
 * ids, plus a free-form string map, and moves them through an Android Parcel. Every field is
 * public and also has a getter and setter, so callers may set values either way. writeToParcel and
 * the Parcel constructor must keep the same order, and the map is written as a count followed by
 * key and value pairs. A null map is written as empty, so it is read back as an empty HashMap and
 * never as null.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class GoodsParams implements Parcelable {
    /**
     * 是否快速加车
     * 0----------------------正常模式
     * 1----------------------快速模式
     */
    public String model;
    /**
     * 搜索时使用的关键字值
     */
    public String sokey;
    /**
     * 搜索时使用时关键字对应的别名
     */
    public String bkey;
    /**
     * 价格范围开始值
     */
    public String pricemin;
    /**
     * 价格范围结束值
     */
    public String pricemax;
    /**
     * 搜索结果中是否包含预售属性
     * 1---------------------------预售
     * 2---------------------------不限
     * 3---------------------------现货
     */
    public int type;

    /**
     * 使用该字段进行排序的具体方式，包含0 1 2 一共是3个值
     * 是1的表示是按照上面指定字段进行正向排序 -1表示逆向 2表示不进行排序
     */
    public String sort;
    /**
     * 搜索结果中是否包含品牌属性
     * 取值为品牌ID值为空时表示不限品牌
     */
    public String brand;
    /**
     * 商品所包含的风格ID标识
     */
    public String style;
    /**
     * 商品所应用的空间ID标识
     */
    public String space;
    /**
     * 列表显示类型 0关键字搜索  1风格大全  2品牌大全  3专属
     */
    public String list_type;
    /**
     * 搜索结果是否包含有指定属性
     */
    public String prop;

    /**
     * An unset type stays 0, which is not one of the three values listed in its comment.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSokey() {
        return sokey;
    }

    public void setSokey(String sokey) {
        this.sokey = sokey;
    }

    public String getBkey() {
        return bkey;
    }

    public void setBkey(String bkey) {
        this.bkey = bkey;
    }

    public String getPricemin() {
        return pricemin;
    }

    public void setPricemin(String pricemin) {
        this.pricemin = pricemin;
    }

    public String getPricemax() {
        return pricemax;
    }

    public void setPricemax(String pricemax) {
        this.pricemax = pricemax;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String getList_type() {
        return list_type;
    }

    public void setList_type(String list_type) {
        this.list_type = list_type;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public String getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    /**
     * 记录选中的条件
     */
    public String selectValue;

    /**
     * Any Map may be set, but the copy rebuilt from a parcel is a HashMap, so neither the original
     * map type nor its iteration order is kept.
     */
    public Map<String, String> searchMap;

    /**
     * Returns the stored map itself, so entries a caller adds go into these parameters.
     */
    public Map<String, String> getSearchMap() {
        return searchMap;
    }

    public void setSearchMap(Map<String, String> searchMap) {
        this.searchMap = searchMap;
    }

    /**
     * 是否有视频
     */
    public int isvideo;

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    /**
     * 是否快发
     */
    public int isfastshipping;

    public int getIsfastshipping() {
        return isfastshipping;
    }

    public void setIsfastshipping(int isfastshipping) {
        this.isfastshipping = isfastshipping;
    }

    public GoodsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format; the Parcel constructor reads by position, so
     * each change here needs the matching change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.model);
        dest.writeString(this.sokey);
        dest.writeString(this.bkey);
        dest.writeString(this.pricemin);
        dest.writeString(this.pricemax);
        dest.writeInt(this.type);
        dest.writeString(this.sort);
        dest.writeString(this.brand);
        dest.writeString(this.style);
        dest.writeString(this.space);
        dest.writeString(this.list_type);
        dest.writeString(this.prop);
        dest.writeString(this.selectValue);
        // Entries follow the map's iteration order, key then value. For a map {color=red, size=L}
        // the parcel holds 2 followed by color, red, size and L, in whatever order the map yields
        // its entries.
        if (searchMap != null) {
            dest.writeInt(searchMap.size());
            for (Map.Entry<String, String> entry : searchMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            // the reader always expects a size
            dest.writeInt(0);
        }

        // These two ints follow the map, so the reader reaches them only after it has consumed
        // exactly size key/value pairs.
        dest.writeInt(this.isvideo);
        dest.writeInt(this.isfastshipping);
    }

    /**
     * Reads in the same order writeToParcel used; always creates a fresh map.
     */
    protected GoodsParams(Parcel in) {
        this.model = in.readString();
        this.sokey = in.readString();
        this.bkey = in.readString();
        this.pricemin = in.readString();
        this.pricemax = in.readString();
        this.type = in.readInt();
        this.sort = in.readString();
        this.brand = in.readString();
        this.style = in.readString();
        this.space = in.readString();
        this.list_type = in.readString();
        this.prop = in.readString();
        this.selectValue = in.readString();
        // This is 0 both for an empty map and for one that was null when written.
        int size = in.readInt();
        // The count is used as the initial capacity; a negative count would make HashMap throw,
        // and the writer above never writes one.
        this.searchMap = new HashMap<String, String>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            // Keys came from one map, so none repeat, and a null key or value is stored as read,
            // because HashMap accepts nulls.
            this.searchMap.put(key, value);
        }

        this.isvideo = in.readInt();
        this.isfastshipping = in.readInt();
    }

    /**
     * Required static CREATOR; createFromParcel calls the protected constructor, and newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<GoodsParams> CREATOR = new Parcelable.Creator<GoodsParams>() {
        @Override
        public GoodsParams createFromParcel(Parcel source) {
            return new GoodsParams(source);
        }

        @Override
        public GoodsParams[] newArray(int size) {
            return new GoodsParams[size];
        }
    };
}

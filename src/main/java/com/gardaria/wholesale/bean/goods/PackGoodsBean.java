/*
 * Carries one packaged goods entry (master and child price ids, num, busnumber, price, image,
 * goodsname and a list of SkuInfo) as a Parcelable. writeToParcel flattens the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two sides must always change together.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.ArrayList;

public class PackGoodsBean implements Parcelable {
    private String mastergoodspriceid;
    private String childgoodspriceid;
    /**
     * num and price are kept as strings exactly as set, and nothing here parses or checks them.
     */
    private String num;
    private String busnumber;
    private String price;
    private String image;
    private String goodsname;
    /**
     * May be null, and the parcel round trip keeps null as null instead of turning it into an
     * empty list.
     */
    private ArrayList<SkuInfo> skuvalue;


    public String getMastergoodspriceid() {
        return mastergoodspriceid;
    }

    public void setMastergoodspriceid(String mastergoodspriceid) {
        this.mastergoodspriceid = mastergoodspriceid;
    }

    public String getChildgoodspriceid() {
        return childgoodspriceid;
    }

    public void setChildgoodspriceid(String childgoodspriceid) {
        this.childgoodspriceid = childgoodspriceid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBusnumber() {
        return busnumber;
    }

    public void setBusnumber(String busnumber) {
        this.busnumber = busnumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public ArrayList<SkuInfo> getSkuvalue() {
        return skuvalue;
    }

    public void setSkuvalue(ArrayList<SkuInfo> skuvalue) {
        this.skuvalue = skuvalue;
    }

    public PackGoodsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: each write must line up with the matching
        // read in the Parcel constructor, or values land in the wrong fields.
        dest.writeString(this.mastergoodspriceid);
        dest.writeString(this.childgoodspriceid);
        dest.writeString(this.num);
        dest.writeString(this.busnumber);
        dest.writeString(this.price);
        dest.writeString(this.image);
        dest.writeString(this.goodsname);
        // Writes the element count and then each SkuInfo without its class name, which is why the
        // reader has to supply SkuInfo.CREATOR.
        dest.writeTypedList(this.skuvalue);
    }

    protected PackGoodsBean(Parcel in) {
        this.mastergoodspriceid = in.readString();
        this.childgoodspriceid = in.readString();
        this.num = in.readString();
        this.busnumber = in.readString();
        this.price = in.readString();
        this.image = in.readString();
        this.goodsname = in.readString();
        // Builds a new ArrayList through SkuInfo.CREATOR, and a list written as null comes back as
        // null.
        this.skuvalue = in.createTypedArrayList(SkuInfo.CREATOR);
    }

    public static final Creator<PackGoodsBean> CREATOR = new Creator<PackGoodsBean>() {
        @Override
        public PackGoodsBean createFromParcel(Parcel source) {
            return new PackGoodsBean(source);
        }

        @Override
        public PackGoodsBean[] newArray(int size) {
            return new PackGoodsBean[size];
        }
    };
}

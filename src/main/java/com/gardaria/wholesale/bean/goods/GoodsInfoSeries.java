/*
 * Holds one goods record as plain fields with getters and setters, and lets Android pass it
 * between components by flattening it into a Parcel and rebuilding it. writeToParcel and the
 * Parcel constructor work as a pair and must visit the fields in the same fixed sequence, because
 * a Parcel stores values without names. Scalars travel as strings and string lists as
 * size-prefixed lists. Nested data is handed to other Parcelable types: GoodsInfoShare, GoodsInfo,
 * IntegralPoint and OtherInfo as single objects, and Gppropvalue, SkuInfo, ServiceRule and
 * BatchesItem as typed lists rebuilt through their CREATOR fields. CREATOR is the entry point
 * Android uses to start a read.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.ArrayList;

public class GoodsInfoSeries implements Parcelable {

    /**
     * Every scalar below is a String that stays null until it is set or read from a Parcel;
     * nothing in this class parses, trims or checks these values, so any text meant as a number
     * reaches callers exactly as stored and must be parsed there.
     */
    private String gid;
    private String gname;
    private String gsubtitle;
    private String gsellcount;
    private String gquantity;
    private String gdescforweb;
    private String installcost;
    private String gbrandid;
    private String gbname;
    private String gsid;
    private String gsname;
    private String gpminbuynum;
    private String gpid;
    private String gpprice;
    private String remainingtime;
    private String gppriceoriginal;
    private String moneyname;
    /**
     * List fields hold the caller's list object: the setter stores the reference and the getter
     * hands the same object back, so changes made through either side show up in this instance.
     */
    private ArrayList<String> gpimage;
    private ArrayList<Gppropvalue> gppropvalue;
    /**
     * Nested Parcelable objects such as this one may be null; parceling writes a null marker and
     * the read side turns it back into null.
     */
    private GoodsInfoShare goodsshare;
    private String gpstate;
    private String save_money;
    private String gpquantity;
    private String gbusnumber;
    private String gpmesellcount;
    private String gpsellcount;
    private String gpweeksellcount;
    private String gphotsellcount;
    /**
     * SKU entries use SkuInfo from the home package, and its CREATOR is what rebuilds them when
     * the Parcel is read.
     */
    private ArrayList<SkuInfo> gpskuvalue;
    private String sellcount;
    private String favorite;
    private String isfavorite;
    private String money_name;
    private GoodsInfo goods;
    private IntegralPoint point;
    private String greviewcount;
    private String pavilioncount;
    private String applinktitle;
    private String appsharebgimg;
    private String activity_detail_img;
    private ArrayList<ServiceRule> servicerule;
    private String cartmodel;
    private String propaganda_image;
    private String propaganda_text;
    private String consignrule;
    private String logistics_rule;
    /**
     * batches and otherinfo are the last two values in the Parcel, so a field added after them
     * must be written and read after them as well.
     */
    private ArrayList<BatchesItem> batches;
    private OtherInfo otherinfo;

    public OtherInfo getOtherinfo() {
        return otherinfo;
    }

    public void setOtherinfo(OtherInfo otherinfo) {
        this.otherinfo = otherinfo;
    }

    public ArrayList<BatchesItem> getBatches() {
        return batches;
    }

    public void setBatches(ArrayList<BatchesItem> batches) {
        this.batches = batches;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGsubtitle() {
        return gsubtitle;
    }

    public void setGsubtitle(String gsubtitle) {
        this.gsubtitle = gsubtitle;
    }

    public String getGsellcount() {
        return gsellcount;
    }

    public void setGsellcount(String gsellcount) {
        this.gsellcount = gsellcount;
    }

    public String getGquantity() {
        return gquantity;
    }

    public void setGquantity(String gquantity) {
        this.gquantity = gquantity;
    }

    public String getGdescforweb() {
        return gdescforweb;
    }

    public void setGdescforweb(String gdescforweb) {
        this.gdescforweb = gdescforweb;
    }

    public String getInstallcost() {
        return installcost;
    }

    public void setInstallcost(String installcost) {
        this.installcost = installcost;
    }

    public String getGbrandid() {
        return gbrandid;
    }

    public void setGbrandid(String gbrandid) {
        this.gbrandid = gbrandid;
    }

    public String getGbname() {
        return gbname;
    }

    public void setGbname(String gbname) {
        this.gbname = gbname;
    }

    public String getGsid() {
        return gsid;
    }

    public void setGsid(String gsid) {
        this.gsid = gsid;
    }

    public String getGsname() {
        return gsname;
    }

    public void setGsname(String gsname) {
        this.gsname = gsname;
    }

    public String getGpminbuynum() {
        return gpminbuynum;
    }

    public void setGpminbuynum(String gpminbuynum) {
        this.gpminbuynum = gpminbuynum;
    }

    public String getGpid() {
        return gpid;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public String getGpprice() {
        return gpprice;
    }

    public void setGpprice(String gpprice) {
        this.gpprice = gpprice;
    }

    public String getRemainingtime() {
        return remainingtime;
    }

    public void setRemainingtime(String remainingtime) {
        this.remainingtime = remainingtime;
    }

    public String getGppriceoriginal() {
        return gppriceoriginal;
    }

    public void setGppriceoriginal(String gppriceoriginal) {
        this.gppriceoriginal = gppriceoriginal;
    }

    public String getMoneyname() {
        return moneyname;
    }

    public void setMoneyname(String moneyname) {
        this.moneyname = moneyname;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null if nothing was set or the
     * parceled list was null.
     */
    public ArrayList<String> getGpimage() {
        return gpimage;
    }

    public void setGpimage(ArrayList<String> gpimage) {
        this.gpimage = gpimage;
    }

    public ArrayList<Gppropvalue> getGppropvalue() {
        return gppropvalue;
    }

    public void setGppropvalue(ArrayList<Gppropvalue> gppropvalue) {
        this.gppropvalue = gppropvalue;
    }

    public GoodsInfoShare getGoodsshare() {
        return goodsshare;
    }

    public void setGoodsshare(GoodsInfoShare goodsshare) {
        this.goodsshare = goodsshare;
    }

    public String getGpstate() {
        return gpstate;
    }

    public void setGpstate(String gpstate) {
        this.gpstate = gpstate;
    }

    public String getSave_money() {
        return save_money;
    }

    public void setSave_money(String save_money) {
        this.save_money = save_money;
    }

    public String getGpquantity() {
        return gpquantity;
    }

    public void setGpquantity(String gpquantity) {
        this.gpquantity = gpquantity;
    }

    public String getGbusnumber() {
        return gbusnumber;
    }

    public void setGbusnumber(String gbusnumber) {
        this.gbusnumber = gbusnumber;
    }

    public String getGpmesellcount() {
        return gpmesellcount;
    }

    public void setGpmesellcount(String gpmesellcount) {
        this.gpmesellcount = gpmesellcount;
    }

    public String getGpsellcount() {
        return gpsellcount;
    }

    public void setGpsellcount(String gpsellcount) {
        this.gpsellcount = gpsellcount;
    }

    public String getGpweeksellcount() {
        return gpweeksellcount;
    }

    public void setGpweeksellcount(String gpweeksellcount) {
        this.gpweeksellcount = gpweeksellcount;
    }

    public String getGphotsellcount() {
        return gphotsellcount;
    }

    public void setGphotsellcount(String gphotsellcount) {
        this.gphotsellcount = gphotsellcount;
    }

    public ArrayList<SkuInfo> getGpskuvalue() {
        return gpskuvalue;
    }

    public void setGpskuvalue(ArrayList<SkuInfo> gpskuvalue) {
        this.gpskuvalue = gpskuvalue;
    }

    public String getSellcount() {
        return sellcount;
    }

    public void setSellcount(String sellcount) {
        this.sellcount = sellcount;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getIsfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(String isfavorite) {
        this.isfavorite = isfavorite;
    }

    public String getMoney_name() {
        return money_name;
    }

    public void setMoney_name(String money_name) {
        this.money_name = money_name;
    }

    public GoodsInfo getGoods() {
        return goods;
    }

    public void setGoods(GoodsInfo goods) {
        this.goods = goods;
    }

    public IntegralPoint getPoint() {
        return point;
    }

    public void setPoint(IntegralPoint point) {
        this.point = point;
    }

    public String getGreviewcount() {
        return greviewcount;
    }

    public void setGreviewcount(String greviewcount) {
        this.greviewcount = greviewcount;
    }

    public String getPavilioncount() {
        return pavilioncount;
    }

    public void setPavilioncount(String pavilioncount) {
        this.pavilioncount = pavilioncount;
    }

    public String getApplinktitle() {
        return applinktitle;
    }

    public void setApplinktitle(String applinktitle) {
        this.applinktitle = applinktitle;
    }

    public String getAppsharebgimg() {
        return appsharebgimg;
    }

    public void setAppsharebgimg(String appsharebgimg) {
        this.appsharebgimg = appsharebgimg;
    }

    public String getActivity_detail_img() {
        return activity_detail_img;
    }

    public void setActivity_detail_img(String activity_detail_img) {
        this.activity_detail_img = activity_detail_img;
    }

    public ArrayList<ServiceRule> getServicerule() {
        return servicerule;
    }

    public void setServicerule(ArrayList<ServiceRule> servicerule) {
        this.servicerule = servicerule;
    }

    public String getCartmodel() {
        return cartmodel;
    }

    public void setCartmodel(String cartmodel) {
        this.cartmodel = cartmodel;
    }

    public String getPropaganda_image() {
        return propaganda_image;
    }

    public void setPropaganda_image(String propaganda_image) {
        this.propaganda_image = propaganda_image;
    }

    public String getPropaganda_text() {
        return propaganda_text;
    }

    public void setPropaganda_text(String propaganda_text) {
        this.propaganda_text = propaganda_text;
    }

    public String getConsignrule() {
        return consignrule;
    }

    public void setConsignrule(String consignrule) {
        this.consignrule = consignrule;
    }

    public String getLogistics_rule() {
        return logistics_rule;
    }

    public void setLogistics_rule(String logistics_rule) {
        this.logistics_rule = logistics_rule;
    }

    /**
     * Leaves every field null so an instance can be filled field by field through the setters.
     */
    public GoodsInfoSeries() {

    }

    /**
     * Zero means the parceled content carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values go into the Parcel in a fixed sequence with no keys, and the Parcel constructor reads
     * them back in that same sequence. A write that is moved, added or dropped here without the
     * same change there shifts every later read: dropping the gname write, for example, would put
     * gsubtitle's text into gname and gsellcount's text into gsubtitle.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gid);
        dest.writeString(this.gname);
        dest.writeString(this.gsubtitle);
        dest.writeString(this.gsellcount);
        dest.writeString(this.gquantity);
        dest.writeString(this.gdescforweb);
        dest.writeString(this.installcost);
        dest.writeString(this.gbrandid);
        dest.writeString(this.gbname);
        dest.writeString(this.gsid);
        dest.writeString(this.gsname);
        dest.writeString(this.gpminbuynum);
        dest.writeString(this.gpid);
        dest.writeString(this.gpprice);
        dest.writeString(this.remainingtime);
        dest.writeString(this.gppriceoriginal);
        dest.writeString(this.moneyname);
        // writeStringList records the size first, using -1 for a null list, so
        // createStringArrayList on the read side returns null for null and an empty list for an
        // empty one.
        dest.writeStringList(this.gpimage);
        // writeTypedList writes each element through its own writeToParcel without a class name,
        // so the reader has to name the element type itself through Gppropvalue.CREATOR.
        dest.writeTypedList(this.gppropvalue);
        // writeParcelable writes the class name before the object's own values, or a null marker
        // for null, and passes flags down so the nested object sees the same write flags.
        dest.writeParcelable(this.goodsshare, flags);
        dest.writeString(this.gpstate);
        dest.writeString(this.save_money);
        dest.writeString(this.gpquantity);
        dest.writeString(this.gbusnumber);
        dest.writeString(this.gpmesellcount);
        dest.writeString(this.gpsellcount);
        dest.writeString(this.gpweeksellcount);
        dest.writeString(this.gphotsellcount);
        // Same typed-list format as gppropvalue; a null gpskuvalue is read back as null and an
        // empty one as an empty list.
        dest.writeTypedList(this.gpskuvalue);
        dest.writeString(this.sellcount);
        dest.writeString(this.favorite);
        dest.writeString(this.isfavorite);
        dest.writeString(this.money_name);
        // goods and point are written back to back, each with its class name, and the read side
        // keeps the same order.
        dest.writeParcelable(this.goods, flags);
        dest.writeParcelable(this.point, flags);
        dest.writeString(this.greviewcount);
        dest.writeString(this.pavilioncount);
        dest.writeString(this.applinktitle);
        dest.writeString(this.appsharebgimg);
        dest.writeString(this.activity_detail_img);
        dest.writeTypedList(this.servicerule);
        dest.writeString(this.cartmodel);
        dest.writeString(this.propaganda_image);
        dest.writeString(this.propaganda_text);
        dest.writeString(this.consignrule);
        dest.writeString(this.logistics_rule);
        // Last values in the stream: batches as a typed list without class names, then otherinfo
        // with its class name.
        dest.writeTypedList(this.batches);
        dest.writeParcelable(this.otherinfo, flags);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, reading each value in the
     * order it was written; callers reach it through CREATOR.
     */
    protected GoodsInfoSeries(Parcel in) {
        this.gid = in.readString();
        this.gname = in.readString();
        this.gsubtitle = in.readString();
        this.gsellcount = in.readString();
        this.gquantity = in.readString();
        this.gdescforweb = in.readString();
        this.installcost = in.readString();
        this.gbrandid = in.readString();
        this.gbname = in.readString();
        this.gsid = in.readString();
        this.gsname = in.readString();
        this.gpminbuynum = in.readString();
        this.gpid = in.readString();
        this.gpprice = in.readString();
        this.remainingtime = in.readString();
        this.gppriceoriginal = in.readString();
        this.moneyname = in.readString();
        // Returns null when the writer recorded -1 for a null list.
        this.gpimage = in.createStringArrayList();
        // Uses the element type's CREATOR because the typed list carries no class names.
        this.gppropvalue = in.createTypedArrayList(Gppropvalue.CREATOR);
        // readParcelable loads the class named in the stream through this class loader and returns
        // null when the writer stored a null marker.
        this.goodsshare = in.readParcelable(GoodsInfoShare.class.getClassLoader());
        this.gpstate = in.readString();
        this.save_money = in.readString();
        this.gpquantity = in.readString();
        this.gbusnumber = in.readString();
        this.gpmesellcount = in.readString();
        this.gpsellcount = in.readString();
        this.gpweeksellcount = in.readString();
        this.gphotsellcount = in.readString();
        this.gpskuvalue = in.createTypedArrayList(SkuInfo.CREATOR);
        this.sellcount = in.readString();
        this.favorite = in.readString();
        this.isfavorite = in.readString();
        this.money_name = in.readString();
        this.goods = in.readParcelable(GoodsInfo.class.getClassLoader());
        this.point = in.readParcelable(IntegralPoint.class.getClassLoader());
        this.greviewcount = in.readString();
        this.pavilioncount = in.readString();
        this.applinktitle = in.readString();
        this.appsharebgimg = in.readString();
        this.activity_detail_img = in.readString();
        this.servicerule = in.createTypedArrayList(ServiceRule.CREATOR);
        this.cartmodel = in.readString();
        this.propaganda_image = in.readString();
        this.propaganda_text = in.readString();
        this.consignrule = in.readString();
        this.logistics_rule = in.readString();
        // The element type here must match what was written, BatchesItem, since no type
        // information travels with typed-list elements.
        this.batches = in.createTypedArrayList(BatchesItem.CREATOR);
        this.otherinfo = in.readParcelable(OtherInfo.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a
     * GoodsInfoSeries, for example from an Intent extra or from a readParcelable call.
     */
    public static final Creator<GoodsInfoSeries> CREATOR = new Creator<GoodsInfoSeries>() {
        @Override
        public GoodsInfoSeries createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the values in writeToParcel's
            // order.
            return new GoodsInfoSeries(source);
        }

        @Override
        public GoodsInfoSeries[] newArray(int size) {
            return new GoodsInfoSeries[size];
        }
    };
}

/*
 * Holds the data of one goods item as mutable string, list and nested-object fields, and lets
 * Android pass it between components through a Parcel. Getters and setters read and replace single
 * fields. writeToParcel writes every field into a Parcel in one fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. CREATOR is the entry point Android calls to
 * rebuild instances and arrays. The goods field holds a second GoodsInfo, so an instance can carry
 * a nested item that is flattened and restored through the same code.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.ArrayList;

/**
 * Every scalar field is a String, including values that look numeric such as gpprice, gquantity
 * and the sell-count fields. Callers must parse them before any arithmetic or comparison, and must
 * handle null, since that is what every field holds on a new instance.
 */
public class GoodsInfo implements Parcelable {

    /**
     * The order fields are declared in has no effect on parceling; only the order in writeToParcel
     * and the Parcel constructor matters. For example, greviewcount is declared among the early
     * fields but is written and read after point.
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
    private String gpminbuynum;//	起批量 - 经销价
    private String gpid;
    private String gpprice;
    private String remainingtime;
    private String gppriceoriginal;
    private String moneyname;
    private String corner_icon;
    /**
     * gpimage is a plain String list and travels with writeStringList and createStringArrayList.
     * The object lists use typed lists, which need each element type's CREATOR on the reading
     * side.
     */
    private ArrayList<String> gpimage;
    private ArrayList<Gppropvalue> gppropvalue;
    private GoodsInfoShare goodsshare;
    private GoodsShareV2 goodssharev2;
    private String gpstate;
    private String save_money;
    private String gpquantity;
    private String gbusnumber;
    private String gpmesellcount;
    private String gpsellcount;
    private String gpweeksellcount;
    private String gphotsellcount;
    /**
     * SkuInfo comes from another package but is read back through SkuInfo.CREATOR, so it must stay
     * Parcelable with a public CREATOR for this class to unparcel.
     */
    private ArrayList<SkuInfo> gpskuvalue;

    private String sellcount;
    private String favorite;
    private String isfavorite;
    private String money_name;
    private String applinktitle;
    private String appsharebgimg;
    private String greviewcount;
    private String pavilioncount;

    private String member_price;
    private String member_moneyname;
    private String app_act_bg_image;
    private String goods_activity_status;
    private String activity_detail_img;
    private String cartmodel;

    private String propaganda_image;
    private String propaganda_text;

    public IntegralPoint getPoint() {
        return point;
    }

    public void setPoint(IntegralPoint point) {
        this.point = point;
    }

    private ArrayList<ServiceRule> servicerule;
    /**
     * goods nests another GoodsInfo of the same type, so one instance can wrap a second, fully
     * separate goods record with its own fields and its own nested goods.
     */
    private GoodsInfo goods;
    private SellKillAct activity;
    private IntegralPoint point;

    private GoodsActivity goods_activity;//该商品正在参加的活动
    private PresellData presell;//活动的预售信息
    private SampleBean sample;//进货样本
    private String consignrule;//进货规则说明
    private String logistics_rule;
    private DengSelfBean dengself;
    private String is_booking;
    private String goods_activity_moneyname;
    private String forenotice_money;//预告价钱
    private String forenotice_money_name;//预告价格货币名称
    private String video;//	产品视频ID
    private String videocoverimg;//	产品视频封面图
    private VideoToken videotoken;//	腾讯云的视频的鉴权，如果视频ID为腾讯云的为必有，阿里云的为空
    private ArrayList<PackGoodsBean> packagelist;
    private ArrayList<BatchesItem> batches;
    private String dengwangzhuanggong;
    private FastshippingBean fastshipping;
    private OtherInfo otherinfo;

    /**
     * extjson is held as one raw string; no method in this class parses or checks it.
     */
    private String extjson;
    private ShareItem point_msg;

    public ShareItem getPoint_msg() {
        return point_msg;
    }

    public void setPoint_msg(ShareItem point_msg) {
        this.point_msg = point_msg;
    }

    public String getExtjson() {
        return extjson;
    }

    public void setExtjson(String extjson) {
        this.extjson = extjson;
    }

    public OtherInfo getOtherinfo() {
        return otherinfo;
    }

    public void setOtherinfo(OtherInfo otherinfo) {
        this.otherinfo = otherinfo;
    }

    public GoodsShareV2 getGoodssharev2() {
        return goodssharev2;
    }

    public void setGoodssharev2(GoodsShareV2 goodssharev2) {
        this.goodssharev2 = goodssharev2;
    }

    public FastshippingBean getFastshipping() {
        return fastshipping;
    }

    public void setFastshipping(FastshippingBean fastshipping) {
        this.fastshipping = fastshipping;
    }

    public String getDengwangzhuanggong() {
        return dengwangzhuanggong;
    }

    public void setDengwangzhuanggong(String dengwangzhuanggong) {
        this.dengwangzhuanggong = dengwangzhuanggong;
    }

    /**
     * List getters return the stored list itself, not a copy, and list setters keep the caller's
     * list as given. Changes made through either side show up in this object and in what it later
     * writes to a Parcel.
     */
    public ArrayList<BatchesItem> getBatches() {
        return batches;
    }

    public void setBatches(ArrayList<BatchesItem> batches) {
        this.batches = batches;
    }

    public ArrayList<PackGoodsBean> getPackagelist() {
        return packagelist;
    }

    public void setPackagelist(ArrayList<PackGoodsBean> packagelist) {
        this.packagelist = packagelist;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideocoverimg() {
        return videocoverimg;
    }

    public void setVideocoverimg(String videocoverimg) {
        this.videocoverimg = videocoverimg;
    }

    public VideoToken getVideotoken() {
        return videotoken;
    }

    public void setVideotoken(VideoToken videotoken) {
        this.videotoken = videotoken;
    }

    public String getCorner_icon() {
        return corner_icon;
    }

    public void setCorner_icon(String corner_icon) {
        this.corner_icon = corner_icon;
    }

    public SellKillAct getActivity() {
        return activity;
    }

    public void setActivity(SellKillAct activity) {
        this.activity = activity;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getMember_moneyname() {
        return member_moneyname;
    }

    public void setMember_moneyname(String member_moneyname) {
        this.member_moneyname = member_moneyname;
    }

    public String getApp_act_bg_image() {
        return app_act_bg_image;
    }

    public void setApp_act_bg_image(String app_act_bg_image) {
        this.app_act_bg_image = app_act_bg_image;
    }

    public String getGoods_activity_status() {
        return goods_activity_status;
    }

    public void setGoods_activity_status(String goods_activity_status) {
        this.goods_activity_status = goods_activity_status;
    }

    public String getGoods_activity_moneyname() {
        return goods_activity_moneyname;
    }

    public void setGoods_activity_moneyname(String goods_activity_moneyname) {
        this.goods_activity_moneyname = goods_activity_moneyname;
    }

    public String getForenotice_money() {
        return forenotice_money;
    }

    public void setForenotice_money(String forenotice_money) {
        this.forenotice_money = forenotice_money;
    }

    public String getForenotice_money_name() {
        return forenotice_money_name;
    }

    public void setForenotice_money_name(String forenotice_money_name) {
        this.forenotice_money_name = forenotice_money_name;
    }

    public String getIs_booking() {
        return is_booking;
    }

    public void setIs_booking(String is_booking) {
        this.is_booking = is_booking;
    }

    public SampleBean getSample() {
        return sample;
    }

    public void setSample(SampleBean sample) {
        this.sample = sample;
    }

    public String getLogistics_rule() {
        return logistics_rule;
    }

    public void setLogistics_rule(String logistics_rule) {
        this.logistics_rule = logistics_rule;
    }

    public PresellData getPresell() {
        return presell;
    }

    public void setPresell(PresellData presell) {
        this.presell = presell;
    }

    public DengSelfBean getDengself() {
        return dengself;
    }

    public void setDengself(DengSelfBean dengself) {
        this.dengself = dengself;
    }

    public String getMoneyname() {
        return moneyname;
    }

    public void setMoneyname(String moneyname) {
        this.moneyname = moneyname;
    }

    public String getSave_money() {
        return save_money;
    }

    public String getGpquantity() {
        return gpquantity;
    }

    public void setGpquantity(String gpquantity) {
        this.gpquantity = gpquantity;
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

    public String getPavilioncount() {
        return pavilioncount;
    }

    public void setPavilioncount(String pavilioncount) {
        this.pavilioncount = pavilioncount;
    }

    public void setSave_money(String save_money) {
        this.save_money = save_money;
    }

    public String getMoney_name() {
        return money_name;
    }

    public GoodsInfoShare getGoodsshare() {
        return goodsshare;
    }

    public void setGoodsshare(GoodsInfoShare goodsshare) {
        this.goodsshare = goodsshare;
    }

    public void setMoney_name(String money_name) {
        this.money_name = money_name;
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

    public String getGpminbuynum() {
        return gpminbuynum;
    }

    public void setGpminbuynum(String gpminbuynum) {
        this.gpminbuynum = gpminbuynum;
    }

    public String getRemainingtime() {
        return remainingtime;
    }

    public void setRemainingtime(String remainingtime) {
        this.remainingtime = remainingtime;
    }

    public String getSellcount() {
        return sellcount;
    }

    public void setSellcount(String sellcount) {
        this.sellcount = sellcount;
    }

    public GoodsInfo getGoods() {
        return goods;
    }

    public void setGoods(GoodsInfo goods) {
        this.goods = goods;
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

    public String getGppriceoriginal() {
        return gppriceoriginal;
    }

    public void setGppriceoriginal(String gppriceoriginal) {
        this.gppriceoriginal = gppriceoriginal;
    }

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

    public String getGpstate() {
        return gpstate;
    }

    public void setGpstate(String gpstate) {
        this.gpstate = gpstate;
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

    public String getGreviewcount() {
        return greviewcount;
    }

    public void setGreviewcount(String greviewcount) {
        this.greviewcount = greviewcount;
    }

    public String getConsignrule() {
        return consignrule;
    }

    public void setConsignrule(String consignrule) {
        this.consignrule = consignrule;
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

    public GoodsActivity getGoods_activity() {
        return goods_activity;
    }

    public void setGoods_activity(GoodsActivity goods_activity) {
        this.goods_activity = goods_activity;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public GoodsInfo() {
    }

    /**
     * Writes all 71 fields by position only, with no names or tags. The Parcel constructor must
     * read them in exactly this order with the matching call pairs: writeString/readString,
     * writeStringList/createStringArrayList, writeTypedList/createTypedArrayList,
     * writeParcelable/readParcelable. For example, gid is written first and gname second; if the
     * constructor read gname first, gid would receive the name and every later field would shift
     * by one.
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
        dest.writeString(this.corner_icon);
        // writeStringList writes a count and then each string; a null list is written as a marker
        // that makes createStringArrayList return null, so a missing image list stays null rather
        // than becoming empty.
        dest.writeStringList(this.gpimage);
        // writeTypedList writes a count and then calls each element's writeToParcel without its
        // class name, so the reader must name the element type through Gppropvalue.CREATOR. A null
        // list comes back as null.
        dest.writeTypedList(this.gppropvalue);
        // writeParcelable writes the object's class name before its contents, and a null writes a
        // null name that readParcelable turns back into null, so every nested object may be
        // absent. flags is passed on so nested objects are written under the same flags as this
        // one.
        dest.writeParcelable(this.goodsshare, flags);
        dest.writeParcelable(this.goodssharev2, flags);
        dest.writeString(this.gpstate);
        dest.writeString(this.save_money);
        dest.writeString(this.gpquantity);
        dest.writeString(this.gbusnumber);
        dest.writeString(this.gpmesellcount);
        dest.writeString(this.gpsellcount);
        dest.writeString(this.gpweeksellcount);
        dest.writeString(this.gphotsellcount);
        dest.writeTypedList(this.gpskuvalue);
        dest.writeString(this.sellcount);
        dest.writeString(this.favorite);
        dest.writeString(this.isfavorite);
        dest.writeString(this.money_name);
        // Writing goods calls writeToParcel on the nested GoodsInfo, which in turn writes its own
        // goods. The chain must end in null and must not lead back to an enclosing instance, or
        // the write never finishes.
        dest.writeParcelable(this.goods, flags);
        dest.writeParcelable(this.activity, flags);
        dest.writeParcelable(this.point, flags);
        // greviewcount and presell sit here between point and pavilioncount, unlike their
        // declaration order; the constructor reads them at the same point.
        dest.writeString(this.greviewcount);
        dest.writeParcelable(this.presell, flags);
        dest.writeString(this.pavilioncount);
        dest.writeString(this.applinktitle);
        dest.writeString(this.appsharebgimg);
        dest.writeString(this.member_price);
        dest.writeString(this.member_moneyname);
        dest.writeString(this.app_act_bg_image);
        dest.writeString(this.goods_activity_status);
        dest.writeString(this.activity_detail_img);
        // servicerule goes through a typed list, so ServiceRule.CREATOR must rebuild exactly what
        // each element writes.
        dest.writeTypedList(this.servicerule);
        dest.writeString(this.cartmodel);
        dest.writeParcelable(this.goods_activity, flags);
        dest.writeString(this.propaganda_image);
        dest.writeString(this.propaganda_text);
        dest.writeParcelable(this.sample, flags);
        dest.writeString(this.consignrule);
        dest.writeString(this.logistics_rule);
        dest.writeParcelable(this.dengself, flags);
        dest.writeString(this.is_booking);
        dest.writeString(this.goods_activity_moneyname);
        dest.writeString(this.forenotice_money);
        dest.writeString(this.forenotice_money_name);
        dest.writeString(this.video);
        dest.writeString(this.videocoverimg);
        dest.writeParcelable(this.videotoken, flags);
        // Both package and batch lists are typed lists, read back with PackGoodsBean.CREATOR and
        // BatchesItem.CREATOR in this same order.
        dest.writeTypedList(this.packagelist);
        dest.writeTypedList(this.batches);
        dest.writeString(this.dengwangzhuanggong);
        dest.writeParcelable(this.fastshipping, flags);
        dest.writeParcelable(this.otherinfo, flags);
        dest.writeString(this.extjson);
        // point_msg is the last value written. A new field must be written and read at the same
        // position in both methods, for example appended after point_msg here and after the
        // point_msg read in the constructor.
        dest.writeParcelable(this.point_msg, flags);
    }

    /**
     * Rebuilds an instance by reading the fields in exactly the order writeToParcel wrote them.
     * The constructor is protected and is reached through CREATOR. The Parcel's read position must
     * already be at the start of this object's data, as it is when Android calls createFromParcel
     * or when an enclosing readParcelable reaches this object.
     */
    protected GoodsInfo(Parcel in) {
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
        this.corner_icon = in.readString();
        // createStringArrayList builds a new ArrayList from the count and strings written by
        // writeStringList, or returns null for the null marker.
        this.gpimage = in.createStringArrayList();
        // createTypedArrayList reads the count written by writeTypedList and calls
        // Gppropvalue.CREATOR.createFromParcel once per element, so the element class's read and
        // write orders must also match.
        this.gppropvalue = in.createTypedArrayList(Gppropvalue.CREATOR);
        // readParcelable reads the class name stored by writeParcelable and resolves it with the
        // given class loader, then builds the object through that class's CREATOR. A stored null
        // name yields null here.
        this.goodsshare = in.readParcelable(GoodsInfoShare.class.getClassLoader());
        this.goodssharev2 = in.readParcelable(GoodsShareV2.class.getClassLoader());
        this.gpstate = in.readString();
        this.save_money = in.readString();
        this.gpquantity = in.readString();
        this.gbusnumber = in.readString();
        this.gpmesellcount = in.readString();
        this.gpsellcount = in.readString();
        this.gpweeksellcount = in.readString();
        this.gphotsellcount = in.readString();
        // SkuInfo.CREATOR must match the element type written for gpskuvalue; any other creator
        // would read the wrong layout and misalign every following field.
        this.gpskuvalue = in.createTypedArrayList(SkuInfo.CREATOR);
        this.sellcount = in.readString();
        this.favorite = in.readString();
        this.isfavorite = in.readString();
        this.money_name = in.readString();
        // Reading goods enters this class's CREATOR again, so a nested goods record is rebuilt by
        // the same constructor before the outer read continues with activity.
        this.goods = in.readParcelable(GoodsInfo.class.getClassLoader());
        this.activity = in.readParcelable(SellKillAct.class.getClassLoader());
        this.point = in.readParcelable(IntegralPoint.class.getClassLoader());
        this.greviewcount = in.readString();
        this.presell = in.readParcelable(PresellData.class.getClassLoader());
        this.pavilioncount = in.readString();
        this.applinktitle = in.readString();
        this.appsharebgimg = in.readString();
        this.member_price = in.readString();
        this.member_moneyname = in.readString();
        this.app_act_bg_image = in.readString();
        this.goods_activity_status = in.readString();
        this.activity_detail_img = in.readString();
        // servicerule is read between activity_detail_img and cartmodel, mirroring its position in
        // writeToParcel.
        this.servicerule = in.createTypedArrayList(ServiceRule.CREATOR);
        this.cartmodel = in.readString();
        this.goods_activity = in.readParcelable(GoodsActivity.class.getClassLoader());
        this.propaganda_image = in.readString();
        this.propaganda_text = in.readString();
        this.sample = in.readParcelable(SampleBean.class.getClassLoader());
        this.consignrule = in.readString();
        this.logistics_rule = in.readString();
        this.dengself = in.readParcelable(DengSelfBean.class.getClassLoader());
        this.is_booking = in.readString();
        this.goods_activity_moneyname = in.readString();
        this.forenotice_money = in.readString();
        this.forenotice_money_name = in.readString();
        this.video = in.readString();
        this.videocoverimg = in.readString();
        // videotoken may be absent, in which case writeParcelable stored a null name and this read
        // returns null.
        this.videotoken = in.readParcelable(VideoToken.class.getClassLoader());
        this.packagelist = in.createTypedArrayList(PackGoodsBean.CREATOR);
        this.batches = in.createTypedArrayList(BatchesItem.CREATOR);
        this.dengwangzhuanggong = in.readString();
        this.fastshipping = in.readParcelable(FastshippingBean.class.getClassLoader());
        this.otherinfo = in.readParcelable(OtherInfo.class.getClassLoader());
        this.extjson = in.readString();
        // After this last read the Parcel position sits just past this object's data, where an
        // enclosing reader continues. A read missing or added here would leave that enclosing
        // parcel misaligned as well.
        this.point_msg = in.readParcelable(ShareItem.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name whenever it unparcels a GoodsInfo,
     * including the nested goods field. createFromParcel hands the Parcel straight to the
     * protected constructor.
     */
    public static final Parcelable.Creator<GoodsInfo> CREATOR = new Parcelable.Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel source) {
            return new GoodsInfo(source);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the Parcel fills the
            // slots when it reads an array of GoodsInfo.
            return new GoodsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data of this object carries no file descriptors.
        return 0;
    }
}

/*
 * Holds one goods entry of a list: plain string, long and int fields plus nested SampleBean,
 * GoodsActivity and SkuInfo values, each with a getter and setter. writeToParcel flattens all 44
 * fields into an Android Parcel in one fixed order. The protected Parcel constructor reads them
 * back in that same order, and CREATOR calls it when the platform rebuilds an item. Prices,
 * counts, flags and times are stored as the strings that were set, and nothing here parses or
 * checks them.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.ArrayList;

public class GoodsListItem implements Parcelable {

    /**
     * Separate from gid and gpid; each of the three is set, read and parceled on its own.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 视频标示
     */
    public int isvideo;

    /**
     * isvideo is also a public field, so it can be changed without this setter; an item that was
     * never set parcels it as 0.
     */
    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    /**
     * 活动企业商品 - 角标logo
     */
    private String corner_icon;

    public String getCorner_icon() {
        return corner_icon;
    }

    public void setCorner_icon(String corner_icon) {
        this.corner_icon = corner_icon;
    }

    /**
     * 预告气泡背景色
     */
    private String forenotice_bg_color;

    public String getForenotice_bg_color() {
        return forenotice_bg_color;
    }

    public void setForenotice_bg_color(String forenotice_bg_color) {
        this.forenotice_bg_color = forenotice_bg_color;
    }

    /**
     * Kept as a string rather than a boolean, so whatever text was set, null included, is written
     * and read back unchanged.
     */
    private String is_booking;

    public String getIs_booking() {
        return is_booking;
    }

    public void setIs_booking(String is_booking) {
        this.is_booking = is_booking;
    }

    /**
     * 预告价格
     */
    private String forenotice_money;

    /**
     * 预告价格单位
     */
    private String forenotice_money_name;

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

    /**
     * 会员价格单位
     */
    private String member_moneyname;
    /**
     * Paired with member_moneyname; both are strings and sit next to each other in the parcel
     * order.
     */
    private String member_price;

    public String getMember_moneyname() {
        return member_moneyname;
    }

    public void setMember_moneyname(String member_moneyname) {
        this.member_moneyname = member_moneyname;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getGbrandname() {
        return gbrandname;
    }

    public void setGbrandname(String gbrandname) {
        this.gbrandname = gbrandname;
    }

    /**
     * 价格单位
     */
    private String money_name;

    /**
     * Returns the stored SampleBean reference itself, so changes made through it show up in this
     * item; it is null until set.
     */
    public SampleBean getSample() {
        return sample;
    }

    public void setSample(SampleBean sample) {
        this.sample = sample;
    }

    /**
     * Parceled with writeParcelable, which records the class name so the reader can rebuild it
     * with SampleBean's class loader; a null sample comes back as null.
     */
    private SampleBean sample;
    private String gbrandname;

    public String getMoney_name() {
        return money_name;
    }

    public void setMoney_name(String money_name) {
        this.money_name = money_name;
    }

    private String goods_activity_img_right;

    public String getGoods_activity_img_right() {
        return goods_activity_img_right;
    }

    public void setGoods_activity_img_right(String goods_activity_img_right) {
        this.goods_activity_img_right = goods_activity_img_right;
    }

    /**
     * A quantity held as text; a caller that needs a number must parse it and handle null or
     * non-numeric values itself.
     */
    private String gpminbuynum;

    public String getGpminbuynum() {
        return gpminbuynum;
    }

    public void setGpminbuynum(String gpminbuynum) {
        this.gpminbuynum = gpminbuynum;
    }

    private String activity_img_right;

    public String getActivity_img_right() {
        return activity_img_right;
    }

    public void setActivity_img_right(String activity_img_right) {
        this.activity_img_right = activity_img_right;
    }

    /**
     * Primitive long, so it defaults to 0 and can never be null; it is the only field written with
     * writeLong.
     */
    private long remainingtime;

    public long getRemainingtime() {
        return remainingtime;
    }

    public void setRemainingtime(long remainingtime) {
        this.remainingtime = remainingtime;
    }

    private String propaganda_image;

    public String getPropaganda_image() {
        return propaganda_image;
    }

    public void setPropaganda_image(String propaganda_image) {
        this.propaganda_image = propaganda_image;
    }

    /**
     * 品牌名
     */
    private String brand_name;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    /**
     * 广告文字
     */
    private String propaganda_text;

    public String getPropaganda_text() {
        return propaganda_text;
    }

    public void setPropaganda_text(String propaganda_text) {
        this.propaganda_text = propaganda_text;
    }

    /**
     * 加车模式
     */
    private String cartmodel;

    public String getCartmodel() {
        return cartmodel;
    }

    public void setCartmodel(String cartmodel) {
        this.cartmodel = cartmodel;
    }

    /**
     * 活动
     */
    public GoodsActivity getGoods_activity() {
        return goods_activity;
    }

    public void setGoods_activity(GoodsActivity goods_activity) {
        this.goods_activity = goods_activity;
    }

    /**
     * Parceled like sample: its class name is stored with it, and null round-trips as null.
     */
    private GoodsActivity goods_activity;
    /**
     * 全部渠道
     */
    private String gbusnumber;
    /**
     * 节省的金额
     */
    private String savemoney;
    /**
     * 活动价格名称
     */
    private String goods_activity_moneyname;
    /**
     * Parceled with writeStringList; a null list is read back as null, and an empty list as an
     * empty ArrayList.
     */
    private ArrayList<String> goods_activity_img;

    /**
     * Hands out the stored list itself, not a copy, so edits by the caller change this item.
     */
    public ArrayList<String> getGoods_activity_img() {
        return goods_activity_img;
    }

    public void setGoods_activity_img(ArrayList<String> goods_activity_img) {
        this.goods_activity_img = goods_activity_img;
    }

    public String getGbusnumber() {
        return gbusnumber;
    }

    public void setGbusnumber(String gbusnumber) {
        this.gbusnumber = gbusnumber;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    private String gname;

    /**
     * Returns the live SkuInfo list; additions or removals by a caller affect the item and
     * anything later parceled from it.
     */
    public ArrayList<SkuInfo> getGpskuvalue() {
        return gpskuvalue;
    }

    public void setGpskuvalue(ArrayList<SkuInfo> gpskuvalue) {
        this.gpskuvalue = gpskuvalue;
    }

    /**
     * Flattened with writeTypedList and rebuilt with SkuInfo.CREATOR, so SkuInfo has to stay
     * Parcelable with a public CREATOR.
     */
    private ArrayList<SkuInfo> gpskuvalue;
    private String gid;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGsubtitle() {
        return gsubtitle;
    }

    public void setGsubtitle(String gsubtitle) {
        this.gsubtitle = gsubtitle;
    }

    public String getGbrandid() {
        return gbrandid;
    }

    public void setGbrandid(String gbrandid) {
        this.gbrandid = gbrandid;
    }

    public String getGsortid() {
        return gsortid;
    }

    public void setGsortid(String gsortid) {
        this.gsortid = gsortid;
    }

    public String getGpid() {
        return gpid;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public String getGppropmakerid() {
        return gppropmakerid;
    }

    public void setGppropmakerid(String gppropmakerid) {
        this.gppropmakerid = gppropmakerid;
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

    public String getGpimage() {
        return gpimage;
    }

    public void setGpimage(String gpimage) {
        this.gpimage = gpimage;
    }

    public String getGpispresell() {
        return gpispresell;
    }

    public void setGpispresell(String gpispresell) {
        this.gpispresell = gpispresell;
    }

    public String getGppreselltimestar() {
        return gppreselltimestar;
    }

    public void setGppreselltimestar(String gppreselltimestar) {
        this.gppreselltimestar = gppreselltimestar;
    }

    public String getGppreselltimefinish() {
        return gppreselltimefinish;
    }

    public void setGppreselltimefinish(String gppreselltimefinish) {
        this.gppreselltimefinish = gppreselltimefinish;
    }

    public String getGpsellcount() {
        return gpsellcount;
    }

    public void setGpsellcount(String gpsellcount) {
        this.gpsellcount = gpsellcount;
    }

    public String getGpmesellcount() {
        return gpmesellcount;
    }

    public void setGpmesellcount(String gpmesellcount) {
        this.gpmesellcount = gpmesellcount;
    }

    public String getGpviewcountweek() {
        return gpviewcountweek;
    }

    public void setGpviewcountweek(String gpviewcountweek) {
        this.gpviewcountweek = gpviewcountweek;
    }

    public String getGpweeksellcount() {
        return gpweeksellcount;
    }

    public void setGpweeksellcount(String gpweeksellcount) {
        this.gpweeksellcount = gpweeksellcount;
    }

    public String getSellcount() {
        return sellcount;
    }

    public void setSellcount(String sellcount) {
        this.sellcount = sellcount;
    }

    private String gsubtitle;
    private String gbrandid;
    private String gsortid;
    private String gpid;
    private String gppropmakerid;
    /**
     * Current and original prices as text; any comparison or arithmetic on them requires parsing
     * by the caller.
     */
    private String gpprice;
    private String gppriceoriginal;
    private String gpimage;
    /**
     * Presale flag and its start and finish times are all strings, passed through exactly as set.
     */
    private String gpispresell;
    private String gppreselltimestar;
    private String gppreselltimefinish;
    private String gpsellcount;
    private String gpmesellcount;
    private String gpviewcountweek;
    private String gpweeksellcount;
    private String sellcount;

    public String getGoods_activity_moneyname() {
        return goods_activity_moneyname;
    }

    public void setGoods_activity_moneyname(String goods_activity_moneyname) {
        this.goods_activity_moneyname = goods_activity_moneyname;
    }

    public String getSavemoney() {
        return savemoney;
    }

    public void setSavemoney(String savemoney) {
        this.savemoney = savemoney;
    }

    /**
     * Zero because none of the fields is a file descriptor; nested Parcelables are written inline.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so the constructor below must read in exactly this order.
     * If a string write is inserted before gid, the reader stores the new value in gid and gid's
     * value in id, and every later field shifts. The flags value is passed on to the nested
     * writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gname);
        dest.writeString(this.gid);
        dest.writeString(this.id);
        dest.writeString(this.gsubtitle);
        dest.writeString(this.gbrandid);
        dest.writeString(this.brand_name);
        dest.writeString(this.gpminbuynum);
        dest.writeString(this.gsortid);
        dest.writeString(this.gpid);
        dest.writeString(this.gppropmakerid);
        dest.writeString(this.gpprice);
        dest.writeString(this.gppriceoriginal);
        dest.writeString(this.gpimage);
        dest.writeString(this.gpispresell);
        dest.writeString(this.gppreselltimestar);
        dest.writeString(this.gppreselltimefinish);
        dest.writeString(this.gpsellcount);
        dest.writeString(this.gpmesellcount);
        dest.writeString(this.gbrandname);
        dest.writeString(this.gpviewcountweek);
        dest.writeString(this.gpweeksellcount);
        dest.writeString(this.member_moneyname);
        dest.writeString(this.member_price);
        dest.writeString(this.sellcount);
        dest.writeString(this.gbusnumber);
        dest.writeString(this.savemoney);
        dest.writeString(this.money_name);
        dest.writeString(this.goods_activity_moneyname);
        dest.writeString(this.is_booking);
        dest.writeString(this.forenotice_money);
        dest.writeString(this.forenotice_money_name);
        dest.writeString(this.forenotice_bg_color);
        dest.writeString(this.cartmodel);
        // The reader has to use readLong at this same position, because a readString there would
        // consume the wrong bytes and shift every field that follows.
        dest.writeLong(this.remainingtime);
        // Stores the class name followed by the object, or only a null marker when sample is null.
        dest.writeParcelable(this.sample, flags);
        dest.writeString(this.goods_activity_img_right);
        dest.writeString(this.activity_img_right);
        dest.writeString(this.propaganda_image);
        dest.writeString(this.propaganda_text);
        dest.writeParcelable(this.goods_activity, flags);
        // writeTypedList writes the size first, or -1 for a null list, then each SkuInfo without
        // its class name, which is why the reader passes SkuInfo.CREATOR.
        dest.writeTypedList(this.gpskuvalue);
        dest.writeString(this.corner_icon);
        // Written as an int after corner_icon; the reader takes it back with readInt at the same
        // position.
        dest.writeInt(this.isvideo);
        dest.writeStringList(this.goods_activity_img);
    }

    /**
     * Leaves every reference field null and the long and int at 0; values arrive through the
     * setters.
     */
    public GoodsListItem() {
    }

    /**
     * Used by CREATOR; it mirrors writeToParcel step by step, so a field added there needs a read
     * at the matching position here.
     */
    protected GoodsListItem(Parcel in) {
        this.gname = in.readString();
        this.gid = in.readString();
        this.id = in.readString();
        this.gsubtitle = in.readString();
        this.gbrandid = in.readString();
        this.brand_name = in.readString();
        this.gpminbuynum = in.readString();
        this.gsortid = in.readString();
        this.gpid = in.readString();
        this.gppropmakerid = in.readString();
        this.gpprice = in.readString();
        this.gppriceoriginal = in.readString();
        this.gpimage = in.readString();
        this.gpispresell = in.readString();
        this.gppreselltimestar = in.readString();
        this.gppreselltimefinish = in.readString();
        this.gpsellcount = in.readString();
        this.gpmesellcount = in.readString();
        this.gbrandname = in.readString();
        this.gpviewcountweek = in.readString();
        this.gpweeksellcount = in.readString();
        this.member_moneyname = in.readString();
        this.member_price = in.readString();
        this.sellcount = in.readString();
        this.gbusnumber = in.readString();
        this.savemoney = in.readString();
        this.money_name = in.readString();
        this.goods_activity_moneyname = in.readString();
        this.is_booking = in.readString();
        this.forenotice_money = in.readString();
        this.forenotice_money_name = in.readString();
        this.forenotice_bg_color = in.readString();
        this.cartmodel = in.readString();
        this.remainingtime = in.readLong();
        // SampleBean's class loader lets the Parcel resolve the class name that was stored with
        // the object.
        this.sample = in.readParcelable(SampleBean.class.getClassLoader());
        this.goods_activity_img_right = in.readString();
        this.activity_img_right = in.readString();
        this.propaganda_image = in.readString();
        this.propaganda_text = in.readString();
        this.goods_activity = in.readParcelable(GoodsActivity.class.getClassLoader());
        // Gives null when the writer stored a null list (size -1); otherwise it gives a new
        // ArrayList of rebuilt SkuInfo objects.
        this.gpskuvalue = in.createTypedArrayList(SkuInfo.CREATOR);
        this.corner_icon = in.readString();
        this.isvideo = in.readInt();
        // Always builds a new list, so the rebuilt item never shares this list with the item that
        // was written.
        this.goods_activity_img = in.createStringArrayList();
    }

    /**
     * The Parcelable contract needs this public static CREATOR; newArray returns an array of nulls
     * of the requested size, which the platform uses when reading arrays of this type.
     */
    public static final Parcelable.Creator<GoodsListItem> CREATOR = new Parcelable.Creator<GoodsListItem>() {
        @Override
        public GoodsListItem createFromParcel(Parcel source) {
            return new GoodsListItem(source);
        }

        @Override
        public GoodsListItem[] newArray(int size) {
            return new GoodsListItem[size];
        }
    };
}

/*
 * Holds one goods promotion entry as a mutable bean and lets it pass between Android components as
 * a Parcelable. Values arrive through the no-argument constructor and the setters. writeToParcel
 * flattens every field into a Parcel in a fixed sequence, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. The two halves share no state
 * beyond that sequence, so each field must be written and read once with matching types, and a new
 * field must go in at the same position in both.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Many values that look numeric, such as price, tbnum and min_buy_number, are stored as String, so
 * any arithmetic on them needs parsing first and must allow for null. Only rebatetime,
 * remainingtime and teanbuytime (long), save_money, tbsellnumber, over_time_span and id (int),
 * percent (double) and the flag hold primitives.
 */
public class GoodsActivity implements Parcelable {

    private String rctimestart;
    private String rctimefinish;
    private String rctitle;
    private long rebatetime;
    private String rcpropaganda;
    private String price;
    private String activity_img;
    private String cartmodel;
    private String moneyname;
    private String key;
    private int save_money;
    private String save_money_image;
    private String start;
    private String finish;
    private String activity_img_right;
    /**
     * Declared among the early fields but written second to last, after gppersellday; its place in
     * the Parcel follows writeToParcel, not declaration order.
     */
    private double percent;
    private String activity_detail_img;
    private String goods_activity_status;
    private long remainingtime;
    /**
     * Nested Parcelable that may be null; writeParcelable then records a null marker, and the
     * Parcel constructor restores null.
     */
    private ThemeBean theme;
    private String tbnum;
    private String tbmoney;
    private String tbminbuy;
    private String tbmanmadesellnumber;
    private String tbsellnumberwithorder;
    private String tbptimestart;
    private String tbptimefinish;
    private long teanbuytime;
    private int tbsellnumber;
    private String icon;
    private String info_rem;
    private int over_time_span;
    private String price_original;
    private String title;
    private String time_finish;
    private String type;
    private String type_name;
    /**
     * An int, separate from the String goods_id; the two are parcelled at different points and are
     * never converted into each other here.
     */
    private int id;
    private String goods_id;
    private String min_buy_number;
    private String money_name;
    /**
     * Travels through the Parcel as a single byte, not as a boolean; see the end of writeToParcel.
     */
    private boolean is_current_activity;

    /**
     * Declared apart from the other fields and written after money_name, just before percent.
     */
    private String gppersellday;//此商品每天最多能购买的数量

    public String getGppersellday() {
        return gppersellday;
    }

    public void setGppersellday(String gppersellday) {
        this.gppersellday = gppersellday;
    }

    public String getRctimestart() {
        return rctimestart;
    }

    public void setRctimestart(String rctimestart) {
        this.rctimestart = rctimestart;
    }

    public String getRctimefinish() {
        return rctimefinish;
    }

    public void setRctimefinish(String rctimefinish) {
        this.rctimefinish = rctimefinish;
    }

    public String getRctitle() {
        return rctitle;
    }

    public void setRctitle(String rctitle) {
        this.rctitle = rctitle;
    }

    public long getRebatetime() {
        return rebatetime;
    }

    public void setRebatetime(long rebatetime) {
        this.rebatetime = rebatetime;
    }

    public String getRcpropaganda() {
        return rcpropaganda;
    }

    public void setRcpropaganda(String rcpropaganda) {
        this.rcpropaganda = rcpropaganda;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public String getCartmodel() {
        return cartmodel;
    }

    public void setCartmodel(String cartmodel) {
        this.cartmodel = cartmodel;
    }

    public String getMoneyname() {
        return moneyname;
    }

    public void setMoneyname(String moneyname) {
        this.moneyname = moneyname;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getSave_money() {
        return save_money;
    }

    public void setSave_money(int save_money) {
        this.save_money = save_money;
    }

    public String getSave_money_image() {
        return save_money_image;
    }

    public void setSave_money_image(String save_money_image) {
        this.save_money_image = save_money_image;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getActivity_img_right() {
        return activity_img_right;
    }

    public void setActivity_img_right(String activity_img_right) {
        this.activity_img_right = activity_img_right;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getActivity_detail_img() {
        return activity_detail_img;
    }

    public void setActivity_detail_img(String activity_detail_img) {
        this.activity_detail_img = activity_detail_img;
    }

    public String getGoods_activity_status() {
        return goods_activity_status;
    }

    public void setGoods_activity_status(String goods_activity_status) {
        this.goods_activity_status = goods_activity_status;
    }

    public long getRemainingtime() {
        return remainingtime;
    }

    public void setRemainingtime(long remainingtime) {
        this.remainingtime = remainingtime;
    }

    public ThemeBean getTheme() {
        return theme;
    }

    public void setTheme(ThemeBean theme) {
        this.theme = theme;
    }

    public String getTbnum() {
        return tbnum;
    }

    public void setTbnum(String tbnum) {
        this.tbnum = tbnum;
    }

    public String getTbmoney() {
        return tbmoney;
    }

    public void setTbmoney(String tbmoney) {
        this.tbmoney = tbmoney;
    }

    public String getTbminbuy() {
        return tbminbuy;
    }

    public void setTbminbuy(String tbminbuy) {
        this.tbminbuy = tbminbuy;
    }

    public String getTbmanmadesellnumber() {
        return tbmanmadesellnumber;
    }

    public void setTbmanmadesellnumber(String tbmanmadesellnumber) {
        this.tbmanmadesellnumber = tbmanmadesellnumber;
    }

    public String getTbsellnumberwithorder() {
        return tbsellnumberwithorder;
    }

    public void setTbsellnumberwithorder(String tbsellnumberwithorder) {
        this.tbsellnumberwithorder = tbsellnumberwithorder;
    }

    public String getTbptimestart() {
        return tbptimestart;
    }

    public void setTbptimestart(String tbptimestart) {
        this.tbptimestart = tbptimestart;
    }

    public String getTbptimefinish() {
        return tbptimefinish;
    }

    public void setTbptimefinish(String tbptimefinish) {
        this.tbptimefinish = tbptimefinish;
    }

    public long getTeanbuytime() {
        return teanbuytime;
    }

    public void setTeanbuytime(long teanbuytime) {
        this.teanbuytime = teanbuytime;
    }

    public int getTbsellnumber() {
        return tbsellnumber;
    }

    public void setTbsellnumber(int tbsellnumber) {
        this.tbsellnumber = tbsellnumber;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInfo_rem() {
        return info_rem;
    }

    public void setInfo_rem(String info_rem) {
        this.info_rem = info_rem;
    }

    public int getOver_time_span() {
        return over_time_span;
    }

    public void setOver_time_span(int over_time_span) {
        this.over_time_span = over_time_span;
    }

    public String getPrice_original() {
        return price_original;
    }

    public void setPrice_original(String price_original) {
        this.price_original = price_original;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime_finish() {
        return time_finish;
    }

    public void setTime_finish(String time_finish) {
        this.time_finish = time_finish;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getMin_buy_number() {
        return min_buy_number;
    }

    public void setMin_buy_number(String min_buy_number) {
        this.min_buy_number = min_buy_number;
    }

    public String getMoney_name() {
        return money_name;
    }

    public void setMoney_name(String money_name) {
        this.money_name = money_name;
    }

    /**
     * Returns the flag restored from the Parcel byte; unlike the other getters it carries no get
     * prefix, so callers must use this exact name.
     */
    public boolean is_current_activity() {
        return is_current_activity;
    }

    public void setIs_current_activity(boolean is_current_activity) {
        this.is_current_activity = is_current_activity;
    }

    /**
     * Leaves reference fields null, numbers zero and the flag false until setters run; writeString
     * and writeParcelable accept null, so an empty instance can still be parcelled.
     */
    public GoodsActivity() {
    }

    /**
     * Returns 0, declaring that none of the written values is a special object such as a file
     * descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field exactly once, in an order that differs from declaration order, with
     * percent and the flag last. The Parcel constructor depends on this exact order, so any change
     * here must be made there as well.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rctimestart);
        dest.writeString(this.rctimefinish);
        dest.writeString(this.rctitle);
        dest.writeLong(this.rebatetime);
        dest.writeString(this.rcpropaganda);
        dest.writeString(this.price);
        dest.writeString(this.activity_img);
        dest.writeString(this.cartmodel);
        dest.writeString(this.moneyname);
        dest.writeString(this.key);
        dest.writeInt(this.save_money);
        dest.writeString(this.save_money_image);
        dest.writeString(this.start);
        dest.writeString(this.finish);
        dest.writeString(this.activity_img_right);
        dest.writeString(this.activity_detail_img);
        dest.writeString(this.goods_activity_status);
        dest.writeLong(this.remainingtime);
        // Passing flags on lets the nested object see the same write flags as this one; the
        // matching read supplies ThemeBean's class loader.
        dest.writeParcelable(this.theme, flags);
        dest.writeString(this.tbnum);
        dest.writeString(this.tbmoney);
        dest.writeString(this.tbminbuy);
        dest.writeString(this.tbmanmadesellnumber);
        dest.writeString(this.tbsellnumberwithorder);
        dest.writeString(this.tbptimestart);
        dest.writeString(this.tbptimefinish);
        dest.writeLong(this.teanbuytime);
        dest.writeInt(this.tbsellnumber);
        dest.writeString(this.icon);
        dest.writeString(this.info_rem);
        dest.writeInt(this.over_time_span);
        dest.writeString(this.price_original);
        dest.writeString(this.title);
        dest.writeString(this.time_finish);
        dest.writeString(this.type);
        dest.writeString(this.type_name);
        dest.writeInt(this.id);
        dest.writeString(this.goods_id);
        dest.writeString(this.min_buy_number);
        dest.writeString(this.money_name);
        dest.writeString(this.gppersellday);
        // percent and the flag close the sequence, so a reader that takes them in another order
        // misaligns both values.
        dest.writeDouble(this.percent);
        // The boolean goes out as byte 1 for true and 0 for false; the reader maps any non-zero
        // byte back to true.
        dest.writeByte(is_current_activity ? (byte) 1 : (byte) 0);
    }

    /**
     * Must mirror writeToParcel in order and type. Reading an int where a long was written, or
     * skipping one string, shifts every later field. For example, reading percent before
     * gppersellday would take the string's bytes as a double and leave the wrong data for
     * everything after it.
     */
    protected GoodsActivity(Parcel in) {
        this.rctimestart = in.readString();
        this.rctimefinish = in.readString();
        this.rctitle = in.readString();
        this.rebatetime = in.readLong();
        this.rcpropaganda = in.readString();
        this.price = in.readString();
        this.activity_img = in.readString();
        this.cartmodel = in.readString();
        this.moneyname = in.readString();
        this.key = in.readString();
        this.save_money = in.readInt();
        this.save_money_image = in.readString();
        this.start = in.readString();
        this.finish = in.readString();
        this.activity_img_right = in.readString();
        this.activity_detail_img = in.readString();
        this.goods_activity_status = in.readString();
        this.remainingtime = in.readLong();
        // ThemeBean's own class loader lets readParcelable find the nested class and its CREATOR
        // when rebuilding the theme.
        this.theme = in.readParcelable(ThemeBean.class.getClassLoader());
        this.tbnum = in.readString();
        this.tbmoney = in.readString();
        this.tbminbuy = in.readString();
        this.tbmanmadesellnumber = in.readString();
        this.tbsellnumberwithorder = in.readString();
        this.tbptimestart = in.readString();
        this.tbptimefinish = in.readString();
        this.teanbuytime = in.readLong();
        this.tbsellnumber = in.readInt();
        this.icon = in.readString();
        this.info_rem = in.readString();
        this.over_time_span = in.readInt();
        this.price_original = in.readString();
        this.title = in.readString();
        this.time_finish = in.readString();
        this.type = in.readString();
        this.type_name = in.readString();
        this.id = in.readInt();
        this.goods_id = in.readString();
        this.min_buy_number = in.readString();
        this.money_name = in.readString();
        this.gppersellday = in.readString();
        this.percent = in.readDouble();
        // Any non-zero byte counts as true, matching the 1/0 encoding written above.
        this.is_current_activity = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by name to rebuild instances. createFromParcel hands
     * off to the protected constructor, and newArray returns an array whose slots all start null.
     */
    public static final Creator<GoodsActivity> CREATOR = new Creator<GoodsActivity>() {
        @Override
        public GoodsActivity createFromParcel(Parcel source) {
            return new GoodsActivity(source);
        }

        @Override
        public GoodsActivity[] newArray(int size) {
            return new GoodsActivity[size];
        }
    };
}

/*
 * One sample coupon as received from the server, with amounts and times kept as strings, an int
 * usable and a local IsCur selection flag. It is Parcelable, so items can be passed between
 * screens on their own or inside SampleCouponMsg.
 */
package com.gardaria.wholesale.bean.member;

import android.os.Parcel;
import android.os.Parcelable;

public class SampleCouponItem implements Parcelable {
    private String id;
    private String max_money;
    private String money;
    private String create_time;
    private String exceed_time;
    private String range_name;
    private int usable;
    private boolean IsCur;		//		是否选中

    public boolean isCur() {
        return IsCur;
    }

    public void setCur(boolean cur) {
        IsCur = cur;
    }

    public int getUsable() {
        return usable;
    }

    public void setUsable(int usable) {
        this.usable = usable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMax_money() {
        return max_money;
    }

    public void setMax_money(String max_money) {
        this.max_money = max_money;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getExceed_time() {
        return exceed_time;
    }

    public void setExceed_time(String exceed_time) {
        this.exceed_time = exceed_time;
    }

    public String getRange_name() {
        return range_name;
    }

    public void setRange_name(String range_name) {
        this.range_name = range_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these eight values back in this same sequence, so a new field
     * must be added at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.max_money);
        dest.writeString(this.money);
        dest.writeString(this.create_time);
        dest.writeString(this.exceed_time);
        dest.writeString(this.range_name);
        dest.writeInt(this.usable);
        // IsCur is written as one byte: 1 for true, 0 for false.
        dest.writeByte(this.IsCur ? (byte) 1 : (byte) 0);
    }

    /**
     * Empty item: every string is null, usable is 0 and IsCur is false until the setters run.
     */
    public SampleCouponItem() {
    }

    protected SampleCouponItem(Parcel in) {
        this.id = in.readString();
        this.max_money = in.readString();
        this.money = in.readString();
        this.create_time = in.readString();
        this.exceed_time = in.readString();
        this.range_name = in.readString();
        this.usable = in.readInt();
        // Any non-zero byte is read as true, so the 1 or 0 written by writeToParcel comes back as
        // the same flag.
        this.IsCur = in.readByte() != 0;
    }

    /**
     * SampleCouponMsg passes this CREATOR to createTypedArrayList to rebuild its whole coupon
     * list.
     */
    public static final Creator<SampleCouponItem> CREATOR = new Creator<SampleCouponItem>() {
        @Override
        public SampleCouponItem createFromParcel(Parcel source) {
            return new SampleCouponItem(source);
        }

        @Override
        public SampleCouponItem[] newArray(int size) {
            return new SampleCouponItem[size];
        }
    };
}

/*
 * Wraps a page of the coupon list reply: a status code, a message, a list of coupon data entries
 * and a Page object, which the sample shows with an index and a count.
 */
package com.gardaria.wholesale.api.dismantle.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;

import java.util.ArrayList;

/**
 * 优惠券列表实体类
 */
public class JsonCouponList implements Parcelable {


    /**
     * List : [{"Id":"","TimeStart":"0001-01-01 00:00:00","TimeEnd":"0001-01-01 00:00:00","MoneyCoupons":0.0000,"MoneyStart":0.0000,"CouponsActivitiesId":""}]
     * msgcode : 0
     * domsg : string
     * Page : {"Index":0,"Count":0}
     */

    public int msgcode;
    public String domsg;
    /**
     * Each element is this package's data class, the same coupon type JsonBinding holds for a
     * single coupon.
     */
    public ArrayList<data> List;
    public Page Page;

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

    public ArrayList<data> getList() {
        return List;
    }

    public void setList(ArrayList<data> list) {
        List = list;
    }

    public Page getPage() {
        return Page;
    }

    public void setPage(Page page) {
        Page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


}

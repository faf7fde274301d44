/*
 * Holds an order payload: a cart, a logistics flag with LogisticsContent and LogisticsRemUrl, a
 * message and a list of sample coupons, all parcelable so the whole tree can be passed between
 * Android components. writeToParcel and the Parcel constructor must stay in lockstep field for
 * field: CartList, the logistics flag, LogisticsContent, LogisticsRemUrl, Message, then the coupon
 * list. Getters and setters hand out and store the same references, so the list returned by
 * getSampleCoupon is the one this object holds.
 */
package com.gardaria.wholesale.api.dismantle.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.activity.user.bean.SimpleCouponList;

import java.util.ArrayList;

public class OrderData implements Parcelable {
    public String Message;
    public CartList CartList;
    public boolean IsAllowUseLogistics;
    public String LogisticsContent;
    public String LogisticsRemUrl;
    public ArrayList<SimpleCouponList.SimpleCoupon> SampleCoupon;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ArrayList<SimpleCouponList.SimpleCoupon> getSampleCoupon() {
        return SampleCoupon;
    }

    public void setSampleCoupon(ArrayList<SimpleCouponList.SimpleCoupon> SampleCoupon) {
        this.SampleCoupon = SampleCoupon;
    }

    public CartList getCartList() {
        return CartList;
    }

    public void setCartList(CartList CartList) {
        this.CartList = CartList;
    }

    public boolean isAllowUseLogistics() {
        return IsAllowUseLogistics;
    }

    public void setAllowUseLogistics(boolean allowUseLogistics) {
        IsAllowUseLogistics = allowUseLogistics;
    }

    public String getLogisticsContent() {
        return LogisticsContent;
    }

    public void setLogisticsContent(String LogisticsContent) {
        this.LogisticsContent = LogisticsContent;
    }

    public String getLogisticsRemUrl() {
        return LogisticsRemUrl;
    }

    public void setLogisticsRemUrl(String LogisticsRemUrl) {
        this.LogisticsRemUrl = LogisticsRemUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.CartList, flags);
        // The flag is written as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.IsAllowUseLogistics ? (byte) 1 : (byte) 0);
        dest.writeString(this.LogisticsContent);
        dest.writeString(this.LogisticsRemUrl);
        dest.writeString(this.Message);
        // A null list is written as a count of -1 and comes back as null from
        // createTypedArrayList; an empty list comes back as a new empty list, not null.
        dest.writeTypedList(this.SampleCoupon);
    }

    public OrderData() {
    }

    protected OrderData(Parcel in) {
        // The fully qualified name refers to the class directly, since a field with the same name
        // is in scope.
        this.CartList = in.readParcelable(com.gardaria.wholesale.api.dismantle.order.CartList.class.getClassLoader());
        // Any non-zero byte reads as true, so a written 1 restores true and a written 0 restores
        // false.
        this.IsAllowUseLogistics = in.readByte() != 0;
        this.LogisticsContent = in.readString();
        this.LogisticsRemUrl = in.readString();
        this.Message = in.readString();
        // Each coupon is rebuilt through SimpleCoupon.CREATOR, so that type must keep a Parcelable
        // form that matches how writeTypedList wrote it.
        this.SampleCoupon = in.createTypedArrayList(SimpleCouponList.SimpleCoupon.CREATOR);
    }

    public static final Creator<OrderData> CREATOR = new Creator<OrderData>() {
        @Override
        public OrderData createFromParcel(Parcel source) {
            return new OrderData(source);
        }

        @Override
        public OrderData[] newArray(int size) {
            return new OrderData[size];
        }
    };
}

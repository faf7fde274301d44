/*
 * Wraps the reply to binding a coupon: a status code, a message and the bound coupon as this
 * package's data class. That class carries ids, a number, a use flag and start, end and use times.
 * The reply is parceled as int, then string, then the coupon through writeParcelable, and it is
 * read back in that same order.
 */
package com.gardaria.wholesale.api.dismantle.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 绑定优惠券实体类
 */
public class JsonBinding implements Parcelable {


    /**
     * msgcode : 0
     * domsg : 服务器处理失败，您使用的商品编号不存在
     * data : {"Id":"bda670e0ba17","MemberId":"2","CouponsId":"634c813555af47a79c9a4f9c453add0b","CouponsNumber":"123456","IsUse":false,"UseTime":"1753-01-01 00:00:00","TimeStart":"2018-02-05 00:00:00","TimeEnd":"2018-10-11 00:00:00"}
     */

    public int msgcode;
    public String domsg;
    /**
     * The field is named data like its type, so the constructor, the getter and the setter name
     * the type by its full package path.
     */
    public data data;

    protected JsonBinding(Parcel in) {
        msgcode = in.readInt();
        domsg = in.readString();
        // The coupon data class loader lets readParcelable find data.CREATOR; a null coupon
        // written by writeParcelable comes back as null.
        data = (com.gardaria.wholesale.api.dismantle.coupon.data) in.readParcelable(com.gardaria.wholesale.api.dismantle.coupon.data.class.getClassLoader());
    }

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

    public com.gardaria.wholesale.api.dismantle.coupon.data getData() {
        return data;
    }

    public void setData(com.gardaria.wholesale.api.dismantle.coupon.data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgcode);
        dest.writeString(domsg);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JsonBinding> CREATOR = new Creator<JsonBinding>() {
        @Override
        public JsonBinding createFromParcel(Parcel in) {
            return new JsonBinding(in);
        }

        @Override
        public JsonBinding[] newArray(int size) {
            return new JsonBinding[size];
        }
    };
}

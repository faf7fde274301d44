/*
 * Top-level body of the rebate top-list reply: msgcode and domsg for the outcome, and one data
 * block that, in the sample, carries an image path, a title and a goods list.
 */
package com.gardaria.wholesale.api.dismantle.goodslist;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonRebateGoodsTopList implements Parcelable {
    /**
     * msgcode : 0
     * domsg :
     * data : {"Image":"/s/app/images/f5d21d44-671d-48e8-9470-c07f708fa576.png","Title":"哎哟喂","List":[]}
     */

    public int msgcode;
    public String domsg;
    /**
     * The type is this package's data class, not the one in goodscart.
     */
    public data data;


    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

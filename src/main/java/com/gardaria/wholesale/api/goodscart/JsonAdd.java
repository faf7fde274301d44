/*
 * Holds the reply to a goods-cart add request: a msgcode, a domsg message and a data object giving
 * the cart entry's Id, GoodsId and Number, as the sample JSON above the fields shows.
 */
package com.gardaria.wholesale.api.goodscart;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonAdd implements Parcelable {


    /**
     * msgcode : 1
     * domsg : string
     * data : {"Id":"string","GoodsId":"string","Number":0}
     */

    public data data;
    public String domsg;
    public int msgcode;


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

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }



    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}

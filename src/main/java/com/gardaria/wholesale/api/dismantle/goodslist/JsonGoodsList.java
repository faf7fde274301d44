/*
 * Top-level body of a paged goods-list reply: msgcode and domsg for the outcome, a List of
 * goodslist Goods, and a Page block that in the sample reads PageCount 1, PageIndex 1, PageSize 10
 * and Count 1. It writes its four fields in the order msgcode, domsg, List, Page and rebuilds them
 * in the same order. Each list element is handed to Goods.CREATOR.
 */
package com.gardaria.wholesale.api.dismantle.goodslist;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;

import java.util.ArrayList;

public class JsonGoodsList implements Parcelable {

    /**
     * msgcode : 0
     * domsg :
     * List : [{"SellCount":0,"Price":6,"PriceOriginal":6,"IsDeposit":true,"Deposit":0,"DepositTime":0,"Id":"2dbc39a0-e043-4f1d-9f23-7cdbf0f53c36","BusNumber":"1235740629",
     * "GoodsName":"安全帽","IsPresell":false,"IsPresellNotOver":false,"PersellDay":0,"PresellTimeStar":null,"Quantity":50000000,"BrandId":"78ba180b-83b4-4f37-a671-4281c09d5f29",
     * "BrandName":"航天","PresellTimeFinish":null,"SkuName":[{"Name":"颜色","Values":["黑色"]}],"CouponsActivity":[],"CouponsActivityImg":"","MinBuyNum":0,"Image":
     * "/s/images/708bef6a-0b5c-4b55-9fd0-3f491d28f8b1.jpg","Forenotice":"","ForenoticeIcon":"","ForenoticeStartTimeSpan":""}]
     * Page : {"PageCount":1,"PageIndex":1,"PageSize":10,"Count":1}
     */

    public int msgcode;
    public String domsg;
    public ArrayList<Goods> List;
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

    public ArrayList<Goods> getList() {
        return List;
    }

    public void setList(ArrayList<Goods> List) {
        this.List = List;
    }

    public Page getPage() {
        return Page;
    }

    public void setPage(Page Page) {
        this.Page = Page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.msgcode);
        dest.writeString(this.domsg);
        // writeTypedList calls writeToParcel on each Goods. A null List is written as -1 and read
        // back as null.
        dest.writeTypedList(this.List);
        dest.writeParcelable(this.Page, flags);
    }

    public JsonGoodsList() {
    }

    protected JsonGoodsList(Parcel in) {
        this.msgcode = in.readInt();
        this.domsg = in.readString();
        this.List = in.createTypedArrayList(Goods.CREATOR);
        // Page is read with its class's own loader so readParcelable can locate Page's CREATOR.
        // The type is named in full, next to the field that has the same name.
        this.Page = in.readParcelable(com.gardaria.wholesale.api.Page.class.getClassLoader());
    }

    /**
     * Rebuilds a JsonGoodsList, including its list of Goods, from a Parcel, or allocates arrays of
     * them.
     */
    public static final Parcelable.Creator<JsonGoodsList> CREATOR = new Parcelable.Creator<JsonGoodsList>() {
        @Override
        public JsonGoodsList createFromParcel(Parcel source) {
            return new JsonGoodsList(source);
        }

        @Override
        public JsonGoodsList[] newArray(int size) {
            return new JsonGoodsList[size];
        }
    };
}

/*
 * Top-level body of the cart reply: msgcode and domsg report the outcome, and List holds one Goods
 * entry per manufacturer, each with its own cart lines inside. Field names match the keys in the
 * sample JSON at the head of the file, where code 0 comes with domsg 成功 and a single manufacturer
 * group.
 */
package com.gardaria.wholesale.api.dismantle.goodscart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

//{"msgcode":0,"domsg":"成功","List":
// [{"Id":"c2d78313-41f1-475c-89b5-8f323dd62e6a","ManufactorId":"38af7ebe-53de-4ba1-9485-330a1dd176f2",
// "ManufactorName":"3M","List":
// [{"Id":"29bcb1dc-71ea-4cae-8b7a-6d7043824d74","Number":1,"GoodsId":"5eaf87fd-e4fb-40b6-bc71-018516bf0233",
// "SumPrice":"200",
// "GoodsPrice":{"Id":"587c3989-72a1-4c13-b45a-aefa220e2ac3","Price":200,"GoodsId":"5eaf87fd-e4fb-40b6-bc71-018516bf0233",
// "SkuType":"餐具","SkuValue":"韩","Decription":"","PriceOunt":-1,"IsInputTempPrice":true},"GoodsActiver":
// [],"Logistics":null}],"IsAllowUseLogistics":false,"LogisticsContent":"","Coupons":[],"ConsignMoney":0,"ConsignContext":
// "己方负责物流","ConsignMinOrderMoney":1000,"ConsignMinMoney":500,"LogisticsUseMinMoney":1}]}

/**
 * 报文体
 */
public class JsonGoodsCart implements Parcelable {

    /**
     * msgcode : 0
     * domsg : 成功
     * List [{"Id":"c2d78313-41f1-475c-89b5-8f323dd62e6a","ManufactorId":"38af7ebe-53de-4ba1-9485-330a1dd176f2",
     * "ManufactorName":"3M"}
     * <p>
     * }
     */

    public int msgcode;
    public String domsg;
    /**
     * No initializer creates this list, so it stays null until a setter or reader assigns it.
     * Check for null before iterating.
     */
    public ArrayList<Goods> List;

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

    public void setList(ArrayList<Goods> list) {
        List = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

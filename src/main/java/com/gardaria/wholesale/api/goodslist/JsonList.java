/*
 * Holds one page of goods from the goods-list reply: the entries under the JSON key "List", a
 * Page, plus msgcode and domsg, and carries all of it through a Parcel. Gson fills GoodsList from
 * the "List" key through @SerializedName, while getList and setList keep the JSON name in the
 * accessor API. Each entry is a List from this package, written with writeTypedList and rebuilt
 * with List.CREATOR, so any field change in List also changes this parcel's layout.
 */
package com.gardaria.wholesale.api.goodslist;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Page;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JsonList implements Parcelable {

    /**
     * List : [{"SellCount":"string","Price":"string","PriceOriginal":"string","IsDeposit":"string","Deposit":"string","DepositTime":"string","Id":"string","BusNumber":"string","BrandName":"string","GoodsName":"string","IsPresell":"string","IsPresellNotOver":"string","PresellTimeStar":{"Year":0,"Month":0,"Day":0,"Hour":0,"Minute":0,"TotalSeconds":0},"PresellTimeFinish":{"Year":0,"Month":0,"Day":0,"Hour":0,"Minute":0,"TotalSeconds":0},"SkuName":["string"],"CouponsActivity":["string"],"CouponsActivityImg":"string","MinBuyNum":"string","Image":"string"}]
     * Page : {"Index":0,"Size":0,"All":0,"Count":0}
     * msgcode : 1
     * domsg : string
     */

    @SerializedName("List")
    public ArrayList<List> GoodsList;
    public Page Page;
    public int msgcode;
    public String domsg;

    /**
     * Reads list, page, code and message in the order writeToParcel writes them. An empty list
     * round-trips as an empty list and a null one as null.
     */
    protected JsonList(Parcel in) {
        // List.CREATOR here refers to com.gardaria.wholesale.api.goodslist.List, the goods entry
        // type declared in this package.
        GoodsList = in.createTypedArrayList(List.CREATOR);
        Page = in.readParcelable(Page.class.getClassLoader());
        msgcode = in.readInt();
        domsg = in.readString();
    }

    public static final Creator<JsonList> CREATOR = new Creator<JsonList>() {
        @Override
        public JsonList createFromParcel(Parcel in) {
            return new JsonList(in);
        }

        @Override
        public JsonList[] newArray(int size) {
            return new JsonList[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A typed list writes only each element's fields, not its class name, so the reader must
        // already know the element type. That is why the constructor passes List.CREATOR.
        dest.writeTypedList(GoodsList);
        dest.writeParcelable(Page, flags);
        dest.writeInt(msgcode);
        dest.writeString(domsg);
    }

    public ArrayList<List> getList() {
        return GoodsList;
    }

    public void setList(ArrayList<List> List) {
        this.GoodsList = List;
    }

    public Page getPage() {
        return Page;
    }

    public void setPage(Page Page) {
        this.Page = Page;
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
}

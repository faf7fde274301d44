/*
 * Wraps a list of ActiveJson entries, each holding four string values, so the list can travel
 * through an Android Parcel. The outer writeToParcel hands the whole list to writeList, which
 * writes each element's class name and then calls that element's own writeToParcel. The protected
 * constructor reverses this with readList and ActiveJson's class loader. The public no-argument
 * constructors leave every field null until setters fill them.
 */
package com.gardaria.wholesale.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsActiveJson implements Parcelable {
    /**
     * Stays null after the public constructor, but is never null after a Parcel round trip. A null
     * list is written as a negative count, so readList adds nothing to the fresh list the
     * constructor creates.
     */
    public ArrayList<ActiveJson> list;
    public GoodsActiveJson(){
    };
    public ArrayList<ActiveJson> getList() {
        return list;
    }

    public void setList(ArrayList<ActiveJson> list) {
        this.list = list;
    }

    public static class ActiveJson implements Parcelable{
        public String goodspriceid;
        public String type;
        public String activeid;
        public String price;

        public ActiveJson() {
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoodspriceid() {
            return goodspriceid;
        }

        public void setGoodspriceid(String goodspriceid) {
            this.goodspriceid = goodspriceid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }

        public static final Creator<ActiveJson> CREATOR = new Creator<ActiveJson>() {
            @Override
            public ActiveJson createFromParcel(Parcel in) {
                return new ActiveJson(in);
            }

            @Override
            public ActiveJson[] newArray(int size) {
                return new ActiveJson[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is goodspriceid, type, activeid, price, and the Parcel
            // constructor below reads in that same order; the order of the getters above does not
            // matter.
            dest.writeString(goodspriceid);
            dest.writeString(type);
            dest.writeString(activeid);
            dest.writeString(price);
        }

        protected ActiveJson(Parcel in) {
            goodspriceid = in.readString();
            type = in.readString();
            activeid = in.readString();
            price = in.readString();
        }
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
    }

    protected GoodsActiveJson(Parcel in) {
        // readList appends into the list it is given, so one must exist before the call.
        list = new ArrayList<ActiveJson>();
        in.readList(list,ActiveJson.class.getClassLoader());
    }

    public static final Creator<GoodsActiveJson> CREATOR = new Creator<GoodsActiveJson>() {
        @Override
        public GoodsActiveJson createFromParcel(Parcel in) {
            return new GoodsActiveJson(in);
        }

        @Override
        public GoodsActiveJson[] newArray(int size) {
            return new GoodsActiveJson[size];
        }
    };
}

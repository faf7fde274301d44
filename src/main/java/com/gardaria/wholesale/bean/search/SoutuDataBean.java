/*
 * Holds one image-search result so it can travel between Android components as a Parcelable: a
 * category id, an encrypted id string, an image path, a list of categories and a list of goods
 * items. The nested CateBean carries one category together with a selection flag. Each class
 * writes its fields in writeToParcel and reads them back in its Parcel constructor. The two must
 * use the same order and the same types, or every later field is read from the wrong bytes.
 */
package com.gardaria.wholesale.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.bean.goods.GoodsListItem;

import java.util.ArrayList;

public class SoutuDataBean implements Parcelable {
    /**
     * Declared first but written second in the parcel, after cateid. Any reordering must change
     * writeToParcel and the Parcel constructor together.
     */
    private String encryptionid;

    public String getEncryptionid() {
        return encryptionid;
    }

    public void setEncryptionid(String encryptionid) {
        this.encryptionid = encryptionid;
    }

    private String cateid;
    private String imagepath;
    private ArrayList<CateBean> catelist;
    private ArrayList<GoodsListItem> items;

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public ArrayList<CateBean> getCatelist() {
        return catelist;
    }

    public void setCatelist(ArrayList<CateBean> catelist) {
        this.catelist = catelist;
    }

    public ArrayList<GoodsListItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<GoodsListItem> items) {
        this.items = items;
    }

    /**
     * One category entry. hasSelect is mutable selection state and is carried through the parcel
     * with the other fields.
     */
    public static class CateBean implements Parcelable {
        /**
         * id : 254
         * name : 面膜/贴
         */

        private String id;
        private String name;

        private String value;

        private boolean hasSelect;

        public boolean isHasSelect() {
            return hasSelect;
        }

        public void setHasSelect(boolean hasSelect) {
            this.hasSelect = hasSelect;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }


        public CateBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.value);
            // A boolean is stored as one byte, 1 for true and 0 for false. Reading treats any
            // non-zero byte as true.
            dest.writeByte(this.hasSelect ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads id, name, value and the flag in exactly the order writeToParcel writes them.
         */
        protected CateBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.value = in.readString();
            this.hasSelect = in.readByte() != 0;
        }

        /**
         * Parcelable requires this static CREATOR to rebuild instances. newArray only allocates an
         * array of nulls.
         */
        public static final Parcelable.Creator<CateBean> CREATOR = new Parcelable.Creator<CateBean>() {
            @Override
            public CateBean createFromParcel(Parcel source) {
                return new CateBean(source);
            }

            @Override
            public CateBean[] newArray(int size) {
                return new CateBean[size];
            }
        };
    }

    public SoutuDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is cateid, encryptionid, imagepath, catelist, items, and the Parcel
        // constructor mirrors it.
        dest.writeString(this.cateid);
        dest.writeString(this.encryptionid);
        dest.writeString(this.imagepath);
        // writeTypedList records a null list with a marker, so createTypedArrayList gives null
        // back rather than an empty list.
        dest.writeTypedList(this.catelist);
        dest.writeTypedList(this.items);
    }

    protected SoutuDataBean(Parcel in) {
        this.cateid = in.readString();
        this.encryptionid = in.readString();
        this.imagepath = in.readString();
        this.catelist = in.createTypedArrayList(CateBean.CREATOR);
        // Items are rebuilt through GoodsListItem.CREATOR, so GoodsListItem must itself be
        // Parcelable with a matching write order.
        this.items = in.createTypedArrayList(GoodsListItem.CREATOR);
    }

    public static final Parcelable.Creator<SoutuDataBean> CREATOR = new Parcelable.Creator<SoutuDataBean>() {
        @Override
        public SoutuDataBean createFromParcel(Parcel source) {
            return new SoutuDataBean(source);
        }

        @Override
        public SoutuDataBean[] newArray(int size) {
            return new SoutuDataBean[size];
        }
    };
}

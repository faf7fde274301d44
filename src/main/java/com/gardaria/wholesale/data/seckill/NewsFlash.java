/*
 * Holds a message code and a data block with an image, a pay rate and a list of entries carrying
 * name, link, title and context text, and lets the whole tree be written into and read back from
 * an Android Parcel. The outer object writes the code and then the DataBean as a nested
 * Parcelable. DataBean writes its own fields and hands the entry list to Parcel.writeList, which
 * writes each Serializable ListBean by Java serialization.
 */
package com.gardaria.wholesale.data.seckill;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsFlash implements Parcelable {
    private int msgcode;
    private DataBean data;
    public static final Creator<NewsFlash> CREATOR = new Creator<NewsFlash>() {
        @Override
        public NewsFlash createFromParcel(Parcel in) {
            return new NewsFlash(in);
        }

        @Override
        public NewsFlash[] newArray(int size) {
            return new NewsFlash[size];
        }
    };

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, code then data, must match the read order in the Parcel constructor; a
        // new field has to be added at the same position in both.
        dest.writeInt(this.msgcode);
        dest.writeParcelable(this.data, flags);
    }

    public NewsFlash() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; data is restored with
     * DataBean's class loader so that its CREATOR can be found.
     */
    protected NewsFlash(Parcel in) {
        this.msgcode = in.readInt();
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static class DataBean implements Parcelable {

        private String Image;
        private int PayRate;
        private List<ListBean> List;
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public int getPayRate() {
            return PayRate;
        }

        public void setPayRate(int PayRate) {
            this.PayRate = PayRate;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Image);
            dest.writeInt(this.PayRate);
            // ListBean is not Parcelable, so writeList stores each entry as a Serializable value;
            // ListBean, and anything added to it, must stay Serializable.
            dest.writeList(this.List);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.Image = in.readString();
            this.PayRate = in.readInt();
            // A fresh ArrayList is created before readList fills it, so getList returns a list
            // object after unparcelling.
            this.List = new ArrayList<>();
            in.readList(this.List, ListBean.class.getClassLoader());
        }

        /**
         * A plain serializable entry with four text fields and no logic of its own.
         */
        public static class ListBean implements Serializable {
            private String Name;
            private String Link;
            private String Title;
            private String Context;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getLink() {
                return Link;
            }

            public void setLink(String Link) {
                this.Link = Link;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContext() {
                return Context;
            }

            public void setContext(String Context) {
                this.Context = Context;
            }
        }
    }
}

/*
 * Result of a version check, parcelled as one tree: AppVersion holds msgcode, domsg and a VerData,
 * which holds a VerApk, a uiTheme string and an AdData, and AdData in turn carries a BuoydataBean.
 * Each level writes its own fields and hands nested objects to writeParcelable, so a single
 * writeToParcel on AppVersion serializes the whole tree and one CREATOR call rebuilds it. Every
 * Parcel constructor must read the same types in the same order that its writeToParcel wrote them,
 * because any mismatch shifts all the values after it. Nested objects may be null at any level and
 * come back as null.
 */
package com.gardaria.wholesale.bean.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * APP升级
 */

public class AppVersion implements Parcelable {

    public int msgcode;
    public String domsg;
    /**
     * Null until set or when the parcel carried none, so callers reaching apk, uiTheme or ad
     * through it must check it first.
     */
    public VerData data;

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

    public VerData getData() {
        return data;
    }

    public void setData(VerData data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.msgcode);
        dest.writeString(this.domsg);
        // Passes flags on so nested writes see the same write context; writeParcelable also
        // records the class name, which is why the read side needs a class loader.
        dest.writeParcelable(this.data, flags);
    }

    public AppVersion() {
    }

    protected AppVersion(Parcel in) {
        this.msgcode = in.readInt();
        this.domsg = in.readString();
        // The class loader lets Parcel find VerData's CREATOR from the recorded class name; a null
        // data written earlier reads back as null.
        this.data = in.readParcelable(VerData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Entry point for rebuilding an AppVersion from a Parcel; createFromParcel delegates to the
     * protected constructor, which in turn rebuilds the nested VerData.
     */
    public static final Parcelable.Creator<AppVersion> CREATOR = new Parcelable.Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel source) {
            return new AppVersion(source);
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };

    /**
     * 版本数据：apk、ui_theme、广告
     */
    public static class VerData implements Parcelable {
        /**
         * These three fields have no access modifier, so classes in this package can read them
         * directly as well as through the getters.
         */
        VerApk apk;
        String uiTheme;
        AdData ad;

        public AdData getAd() {
            return ad;
        }

        public void setAd(AdData ad) {
            this.ad = ad;
        }

        public String getUiTheme() {
            return uiTheme;
        }

        public void setUiTheme(String uiTheme) {
            this.uiTheme = uiTheme;
        }

        public VerApk getApk() {
            return apk;
        }

        public void setApk(VerApk apk) {
            this.apk = apk;
        }

        public VerData() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is apk, uiTheme, ad; the Parcel constructor below reads them in this same
            // order, so adding a field means adding it at the same position in both.
            dest.writeParcelable(this.apk, flags);
            dest.writeString(this.uiTheme);
            dest.writeParcelable(this.ad, flags);
        }

        protected VerData(Parcel in) {
            // Each nested object is found through its own class loader; a null apk or ad written
            // above reads back as null here.
            this.apk = in.readParcelable(VerApk.class.getClassLoader());
            this.uiTheme = in.readString();
            this.ad = in.readParcelable(AdData.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Found by readParcelable in AppVersion's constructor to rebuild the nested VerData.
         */
        public static final Parcelable.Creator<VerData> CREATOR = new Parcelable.Creator<VerData>() {
            @Override
            public VerData createFromParcel(Parcel source) {
                return new VerData(source);
            }

            @Override
            public VerData[] newArray(int size) {
                return new VerData[size];
            }
        };
    }

    /**
     * apk 当前版本信息
     */
    public static class VerApk implements Parcelable {
        /**
         * 当前版本号
         */
        String ver;
        /**
         * 更新地址
         */
        String update_path;
        /**
         * 欢迎页图片
         */
        String welcome_img;
        /**
         * 是否强制升级
         */
        int is_compel_update;
        /**
         * 描述标题
         */
        String title;
        /**
         * 描述内容
         */
        String content;
        /**
         * 内容标题
         */
        String context_title;
        /**
         * 预约版本
         */
        int is_booking;
        /**
         * 预约版本状态
         */
        String is_show;

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        /**
         * Unlike is_show, which is a String, this is an int, and it defaults to 0 when never set.
         */
        public int getIs_booking() {
            return is_booking;
        }

        public void setIs_booking(int is_booking) {
            this.is_booking = is_booking;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getUpdate_path() {
            return update_path;
        }

        public void setUpdate_path(String update_path) {
            this.update_path = update_path;
        }

        public String getWelcome_img() {
            return welcome_img;
        }

        public void setWelcome_img(String welcome_img) {
            this.welcome_img = welcome_img;
        }

        public int getIs_compel_update() {
            return is_compel_update;
        }

        public void setIs_compel_update(int is_compel_update) {
            this.is_compel_update = is_compel_update;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContext_title() {
            return context_title;
        }

        public void setContext_title(String context_title) {
            this.context_title = context_title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes nine values in the order ver, update_path, welcome_img, is_compel_update,
            // title, content, context_title, is_booking, is_show, with the two ints written by
            // writeInt and the rest by writeString; the constructor below must follow the same
            // order and types.
            dest.writeString(this.ver);
            dest.writeString(this.update_path);
            dest.writeString(this.welcome_img);
            dest.writeInt(this.is_compel_update);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.context_title);
            dest.writeInt(this.is_booking);
            dest.writeString(this.is_show);
        }

        public VerApk() {
        }

        protected VerApk(Parcel in) {
            // Reads the nine values back in the order they were written; reading an int where a
            // String was written, or the reverse, would corrupt every later field.
            this.ver = in.readString();
            this.update_path = in.readString();
            this.welcome_img = in.readString();
            this.is_compel_update = in.readInt();
            this.title = in.readString();
            this.content = in.readString();
            this.context_title = in.readString();
            this.is_booking = in.readInt();
            this.is_show = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used when a VerApk is read through readParcelable, as VerData's constructor does, and to
         * size arrays of VerApk.
         */
        public static final Parcelable.Creator<VerApk> CREATOR = new Parcelable.Creator<VerApk>() {
            @Override
            public VerApk createFromParcel(Parcel source) {
                return new VerApk(source);
            }

            @Override
            public VerApk[] newArray(int size) {
                return new VerApk[size];
            }
        };
    }

    /**
     * Parcelable ad settings nested inside VerData; its buoydata field is itself Parcelable, so
     * parcelling an AdData also parcels that BuoydataBean.
     */
    public static class AdData implements Parcelable {
        String link;
        String img;
        /**
         * Both int fields default to 0 when never set, and the parcelled copy keeps them as 0.
         */
        int delaytime;
        int countdowntime;
        /**
         * Null when absent; writeParcelable and readParcelable carry that null through, so callers
         * must still check it after a round trip.
         */
        BuoydataBean buoydata;

        public BuoydataBean getBuoydata() {
            return buoydata;
        }

        public void setBuoydata(BuoydataBean buoydata) {
            this.buoydata = buoydata;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getDelaytime() {
            return delaytime;
        }

        public void setDelaytime(int delaytime) {
            this.delaytime = delaytime;
        }

        public int getCountdowntime() {
            return countdowntime;
        }

        public void setCountdowntime(int countdowntime) {
            this.countdowntime = countdowntime;
        }

        /**
         * Order is link, img, delaytime, countdowntime, buoydata; the Parcel constructor reads the
         * same five values in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.link);
            dest.writeString(this.img);
            dest.writeInt(this.delaytime);
            dest.writeInt(this.countdowntime);
            dest.writeParcelable(this.buoydata, flags);
        }

        public AdData() {
        }

        /**
         * Reads back the same five values in the order they were written.
         */
        protected AdData(Parcel in) {
            this.link = in.readString();
            this.img = in.readString();
            this.delaytime = in.readInt();
            this.countdowntime = in.readInt();
            this.buoydata = in.readParcelable(BuoydataBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets VerData's constructor rebuild an AdData through readParcelable; newArray only
         * allocates an empty array of the requested size.
         */
        public static final Parcelable.Creator<AdData> CREATOR = new Parcelable.Creator<AdData>() {
            @Override
            public AdData createFromParcel(Parcel source) {
                return new AdData(source);
            }

            @Override
            public AdData[] newArray(int size) {
                return new AdData[size];
            }
        };
    }
}

/*
 * Holds the share data for a goods item: text, colour and image strings, price and id strings, and
 * three nested text-and-colour objects. It is Parcelable, so it can be written on its own or
 * inside GoodsInfoSeries. Its writeToParcel and Parcel constructor pair up in one fixed sequence,
 * with the nested SharePropaganda, SharePhone and ShareAddress written by class name and rebuilt
 * through their own CREATOR fields. Each nested class follows the same scheme on a small scale,
 * writing colour before text and reading them back in that order.
 */
package com.gardaria.wholesale.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsInfoShare implements Parcelable {

    /**
     * propaganda, phone and address are the small text-and-colour holders defined below; each is
     * written with writeParcelable and may be null.
     */
    private SharePropaganda propaganda;
    private String bgColor;
    private String bgImage;
    private String title;
    private String content;
    private String shareurl;
    private String gpimage;
    private String goosName;
    private String presellRem;
    private String skuValue;
    private String busNum;
    private String price;
    private String goodsId;
    private String priceOrinal;
    private SharePhone phone;
    private ShareAddress address;
    private String share_name;
    private String saveUri;
    private String qrcodeUri;

    public String getShare_name() {
        return share_name;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    public String getSaveUri() {
        return saveUri;
    }

    public void setSaveUri(String saveUri) {
        this.saveUri = saveUri;
    }

    public String getQrcodeUri() {
        return qrcodeUri;
    }

    public void setQrcodeUri(String qrcodeUri) {
        this.qrcodeUri = qrcodeUri;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGpimage() {
        return gpimage;
    }

    public void setGpimage(String gpimage) {
        this.gpimage = gpimage;
    }

    public String getGoosName() {
        return goosName;
    }

    public void setGoosName(String goosName) {
        this.goosName = goosName;
    }

    public String getPresellRem() {
        return presellRem;
    }

    public void setPresellRem(String presellRem) {
        this.presellRem = presellRem;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public String getBusNum() {
        return busNum;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    public String getPriceOrinal() {
        return priceOrinal;
    }

    public void setPriceOrinal(String priceOrinal) {
        this.priceOrinal = priceOrinal;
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

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public SharePropaganda getPropaganda() {
        return propaganda;
    }

    public void setPropaganda(SharePropaganda propaganda) {
        this.propaganda = propaganda;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public SharePhone getPhone() {
        return phone;
    }

    public void setPhone(SharePhone phone) {
        this.phone = phone;
    }

    public ShareAddress getAddress() {
        return address;
    }

    public void setAddress(ShareAddress address) {
        this.address = address;
    }

    /**
     * Leaves all fields null until the setters run.
     */
    public GoodsInfoShare() {

    }

    /**
     * Zero means no file descriptors are in the written content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes propaganda first and phone and address last, each as a class name followed by its own
     * values. The Parcel constructor must read in exactly this order, since a Parcel stores values
     * without keys.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null propaganda is written as a null marker and read back as null.
        dest.writeParcelable(this.propaganda, flags);
        dest.writeString(this.bgColor);
        dest.writeString(this.bgImage);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.shareurl);
        dest.writeString(this.gpimage);
        dest.writeString(this.goosName);
        dest.writeString(this.presellRem);
        dest.writeString(this.skuValue);
        dest.writeString(this.busNum);
        dest.writeString(this.price);
        dest.writeString(this.goodsId);
        dest.writeString(this.priceOrinal);
        dest.writeParcelable(this.phone, flags);
        dest.writeParcelable(this.address, flags);
    }

    /**
     * Reads the values back in writeToParcel's order; each nested object is resolved with the
     * class loader of its declared type.
     */
    protected GoodsInfoShare(Parcel in) {
        this.propaganda = in.readParcelable(SharePropaganda.class.getClassLoader());
        this.bgColor = in.readString();
        this.bgImage = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.shareurl = in.readString();
        this.gpimage = in.readString();
        this.goosName = in.readString();
        this.presellRem = in.readString();
        this.skuValue = in.readString();
        this.busNum = in.readString();
        this.price = in.readString();
        this.goodsId = in.readString();
        this.priceOrinal = in.readString();
        this.phone = in.readParcelable(SharePhone.class.getClassLoader());
        this.address = in.readParcelable(ShareAddress.class.getClassLoader());
    }

    /**
     * Found by name when Android or GoodsInfoSeries' readParcelable call rebuilds a share object.
     */
    public static final Creator<GoodsInfoShare> CREATOR = new Creator<GoodsInfoShare>() {
        @Override
        public GoodsInfoShare createFromParcel(Parcel source) {
            return new GoodsInfoShare(source);
        }

        @Override
        public GoodsInfoShare[] newArray(int size) {
            return new GoodsInfoShare[size];
        }
    };

    /**
     * Pairs a text with a colour string. Its Parcel format puts colour first and text second, the
     * reverse of the field declaration order; only the writer and the reader need to agree on
     * this, and here they do.
     */
    public static class SharePropaganda implements Parcelable {
        private String text;
        private String color;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public SharePropaganda() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.color);
            dest.writeString(this.text);
        }

        /**
         * Reads colour first to match writeToParcel.
         */
        protected SharePropaganda(Parcel in) {
            this.color = in.readString();
            this.text = in.readString();
        }

        /**
         * Looked up by name when GoodsInfoShare reads its propaganda with readParcelable.
         */
        public static final Creator<SharePropaganda> CREATOR = new Creator<SharePropaganda>() {
            @Override
            public SharePropaganda createFromParcel(Parcel source) {
                return new SharePropaganda(source);
            }

            @Override
            public SharePropaganda[] newArray(int size) {
                return new SharePropaganda[size];
            }
        };
    }

    /**
     * Same text-and-colour shape and colour-then-text Parcel format as SharePropaganda, but a
     * separate type, so GoodsInfoShare's phone is rebuilt through this class's own CREATOR.
     */
    public static class SharePhone implements Parcelable {
        private String text;
        private String color;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public SharePhone() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.color);
            dest.writeString(this.text);
        }

        /**
         * Reads colour first to match the order writeToParcel uses.
         */
        protected SharePhone(Parcel in) {
            this.color = in.readString();
            this.text = in.readString();
        }

        public static final Creator<SharePhone> CREATOR = new Creator<SharePhone>() {
            @Override
            public SharePhone createFromParcel(Parcel source) {
                return new SharePhone(source);
            }

            @Override
            public SharePhone[] newArray(int size) {
                return new SharePhone[size];
            }
        };
    }

    /**
     * A third text-and-colour holder with the same colour-then-text Parcel format; here the fields
     * are also declared in that order.
     */
    public static class ShareAddress implements Parcelable {
        private String color;
        private String text;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public ShareAddress() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.color);
            dest.writeString(this.text);
        }

        protected ShareAddress(Parcel in) {
            this.color = in.readString();
            this.text = in.readString();
        }

        /**
         * Looked up by name when GoodsInfoShare reads its address with readParcelable.
         */
        public static final Creator<ShareAddress> CREATOR = new Creator<ShareAddress>() {
            @Override
            public ShareAddress createFromParcel(Parcel source) {
                return new ShareAddress(source);
            }

            @Override
            public ShareAddress[] newArray(int size) {
                return new ShareAddress[size];
            }
        };
    }
}

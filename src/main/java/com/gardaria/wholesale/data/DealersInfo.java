/*
 * Holds an integer code, a message string and a nested dealer record, and lets the whole tree
 * travel through an Android Parcel. Each of the three classes writes its fields in writeToParcel
 * and reads them back in its Parcel constructor in the same order. Each class also exposes a
 * CREATOR that calls that constructor. DealersInfo parcels DealersData, which in turn parcels
 * CreateTimeBean and two string lists, so reading nests the same way writing does.
 */
package com.gardaria.wholesale.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 下载代理商信息类
 */
public class DealersInfo implements Parcelable{

    /**
     * Integer code, written first as a plain int, so it reads back as 0 when never set.
     */
    private int msgcode;
    private String domsg;
    /**
     * May be null; writeParcelable then writes a null marker and readParcelable returns null.
     */
    private DealersData data;

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public DealersData getData() {
        return data;
    }

    public void setData(DealersData data) {
        this.data = data;
    }

    /**
     * Record of text fields, a time object and two string lists. Its parcel layout is nine
     * strings, then CreateTime, then YinyeImg and ShopImg.
     */
    public static class DealersData implements Parcelable{

        private String NickName;
        private String ComName;
        private String Phone;
        private String ShopAddress;
        private String AnnualSales;
        private String ReferralCode;
        /**
         * Parcelled after FailureRem rather than in declaration order; the Parcel constructor
         * reads it at that same position.
         */
        private CreateTimeBean CreateTime;
        private String AuditType;
        private String AuditTypeName;
        private String FailureRem;
        /**
         * String lists whose contents are not interpreted here; they are parcelled with
         * writeStringList and read back as ArrayList.
         */
        private List<String> YinyeImg;
        private List<String> ShopImg;

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getComName() {
            return ComName;
        }

        public void setComName(String ComName) {
            this.ComName = ComName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getShopAddress() {
            return ShopAddress;
        }

        public void setShopAddress(String ShopAddress) {
            this.ShopAddress = ShopAddress;
        }

        public String getAnnualSales() {
            return AnnualSales;
        }

        public void setAnnualSales(String AnnualSales) {
            this.AnnualSales = AnnualSales;
        }

        public String getReferralCode() {
            return ReferralCode;
        }

        public void setReferralCode(String ReferralCode) {
            this.ReferralCode = ReferralCode;
        }

        public CreateTimeBean getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(CreateTimeBean CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getAuditType() {
            return AuditType;
        }

        public void setAuditType(String AuditType) {
            this.AuditType = AuditType;
        }

        public String getAuditTypeName() {
            return AuditTypeName;
        }

        public void setAuditTypeName(String AuditTypeName) {
            this.AuditTypeName = AuditTypeName;
        }

        public String getFailureRem() {
            return FailureRem;
        }

        public void setFailureRem(String FailureRem) {
            this.FailureRem = FailureRem;
        }

        public List<String> getYinyeImg() {
            return YinyeImg;
        }

        public void setYinyeImg(List<String> YinyeImg) {
            this.YinyeImg = YinyeImg;
        }

        public List<String> getShopImg() {
            return ShopImg;
        }

        public void setShopImg(List<String> ShopImg) {
            this.ShopImg = ShopImg;
        }

        /**
         * Four string fields, parcelled as four strings in declaration order.
         */
        public static class CreateTimeBean implements Parcelable{


            public static final Creator<CreateTimeBean> CREATOR = new Creator<CreateTimeBean>() {
                @Override
                public CreateTimeBean createFromParcel(Parcel in) {
                    return new CreateTimeBean(in);
                }

                @Override
                public CreateTimeBean[] newArray(int size) {
                    return new CreateTimeBean[size];
                }
            };

            private String isTime;
            private String text;
            private String jar;
            private String value;

            public String getIsTime() {
                return isTime;
            }

            public void setIsTime(String isTime) {
                this.isTime = isTime;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getJar() {
                return jar;
            }

            public void setJar(String jar) {
                this.jar = jar;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order isTime, text, jar, value must match the reads in the Parcel
                // constructor. All four are strings, so swapping two lines would silently swap
                // their values.
                dest.writeString(this.isTime);
                dest.writeString(this.text);
                dest.writeString(this.jar);
                dest.writeString(this.value);
            }

            public CreateTimeBean() {
            }

            /**
             * Reads the four strings back in the order writeToParcel wrote them.
             */
            protected CreateTimeBean(Parcel in) {
                this.isTime = in.readString();
                this.text = in.readString();
                this.jar = in.readString();
                this.value = in.readString();
            }

            @Override
            public int describeContents() {
                // 0 means none of the fields is a file descriptor.
                return 0;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.NickName);
            dest.writeString(this.ComName);
            dest.writeString(this.Phone);
            dest.writeString(this.ShopAddress);
            dest.writeString(this.AnnualSales);
            dest.writeString(this.ReferralCode);
            dest.writeString(this.AuditType);
            dest.writeString(this.AuditTypeName);
            dest.writeString(this.FailureRem);
            // CreateTime follows the nine strings. The constructor below reads it at the same
            // position, and a null value is written and read back as null.
            dest.writeParcelable(this.CreateTime, flags);
            // A null list is written as a null marker and comes back from createStringArrayList as
            // null. A non-null list comes back as a new ArrayList.
            dest.writeStringList(this.YinyeImg);
            dest.writeStringList(this.ShopImg);
        }

        public DealersData() {
        }

        protected DealersData(Parcel in) {
            this.NickName = in.readString();
            this.ComName = in.readString();
            this.Phone = in.readString();
            this.ShopAddress = in.readString();
            this.AnnualSales = in.readString();
            this.ReferralCode = in.readString();
            this.AuditType = in.readString();
            this.AuditTypeName = in.readString();
            this.FailureRem = in.readString();
            // The class loader lets the Parcel load CreateTimeBean from the class name that
            // writeParcelable stored.
            this.CreateTime = in.readParcelable(CreateTimeBean.class.getClassLoader());
            this.YinyeImg = in.createStringArrayList();
            this.ShopImg = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DealersData> CREATOR = new Creator<DealersData>() {
            @Override
            public DealersData createFromParcel(Parcel in) {
                return new DealersData(in);
            }

            @Override
            public DealersData[] newArray(int size) {
                return new DealersData[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: int, then string, then the nested parcelable; the Parcel constructor reads them
        // in this order.
        dest.writeInt(this.msgcode);
        dest.writeString(this.domsg);
        dest.writeParcelable(this.data, flags);
    }

    public DealersInfo() {
    }

    protected DealersInfo(Parcel in) {
        this.msgcode = in.readInt();
        this.domsg = in.readString();
        // Reads DealersData at the position writeToParcel placed it, using that class's loader.
        this.data = in.readParcelable(DealersData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel readers such as readParcelable rebuild a DealersInfo.
     */
    public static final Creator<DealersInfo> CREATOR = new Creator<DealersInfo>() {
        @Override
        public DealersInfo createFromParcel(Parcel in) {
            return new DealersInfo(in);
        }

        @Override
        public DealersInfo[] newArray(int size) {
            return new DealersInfo[size];
        }
    };
}

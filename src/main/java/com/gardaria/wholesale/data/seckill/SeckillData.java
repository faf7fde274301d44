/*
 * Holds a message code and a data block made of a time text, a numeric time span and a list of
 * goods entries, and lets the whole tree be written into and read from an Android Parcel. The
 * outer object and DataBean are Parcelable, each with matching write and read orders. Each goods
 * entry, ListBean, is Serializable together with the small beans it nests, so Parcel.writeList
 * writes the entries by Java serialization rather than field by field. Apart from the parcel code,
 * the classes are getters and setters with no checks and no derived values.
 */
package com.gardaria.wholesale.data.seckill;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeckillData implements Parcelable {
    /**
     * Lets Parcel and Intent code rebuild a SeckillData from a parcel through the protected
     * constructor, and create typed arrays.
     */
    public static final Creator<SeckillData> CREATOR = new Creator<SeckillData>() {
        @Override
        public SeckillData createFromParcel(Parcel in) {
            return new SeckillData(in);
        }

        @Override
        public SeckillData[] newArray(int size) {
            return new SeckillData[size];
        }
    };

    /**
     * Written as the first int of the parcel; nothing in this class interprets its value.
     */
    private int msgcode;
    private DataBean data;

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
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.msgcode);
        dest.writeParcelable(this.data, flags);
    }

    public SeckillData() {
    }

    /**
     * Must read in the order writeToParcel wrote: the int first, then the DataBean through its
     * CREATOR, found via DataBean's class loader.
     */
    protected SeckillData(Parcel in) {
        this.msgcode = in.readInt();
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Parcelable block holding the time text, the time span and the goods list; its parcel layout
     * is String, then double, then list.
     */
    public static class DataBean implements Parcelable {

        /**
         * Written first with writeString, so a null value comes back as null after the round trip.
         */
        private String timeContext;
        /**
         * Held as a double and written with writeDouble, so any fractional part survives the round
         * trip; ListBean's own spans mix double and int types.
         */
        private double timeSpan;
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

        public String getTimeContext() {
            return timeContext;
        }

        public void setTimeContext(String timeContext) {
            this.timeContext = timeContext;
        }

        public double getTimeSpan() {
            return timeSpan;
        }

        public void setTimeSpan(double timeSpan) {
            this.timeSpan = timeSpan;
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
            dest.writeString(this.timeContext);
            dest.writeDouble(this.timeSpan);
            // Entries go through writeList as Serializable values, so every ListBean and every
            // object reachable from it must be Serializable, or the write throws.
            dest.writeList(this.List);
        }

        public DataBean() {
        }

        /**
         * Reads String, double and list in the same order writeToParcel used; changing one side
         * alone shifts every later field.
         */
        protected DataBean(Parcel in) {
            this.timeContext = in.readString();
            this.timeSpan = in.readDouble();
            // A fresh ArrayList is filled by readList, so getList returns a list object after
            // unparcelling.
            this.List = new ArrayList<>();
            in.readList(this.List, ListBean.class.getClassLoader());
        }

        /**
         * One goods entry; it is Serializable rather than Parcelable, and every nested bean type
         * it uses implements Serializable so the whole entry is serialized in one piece.
         */
        public static class ListBean implements Serializable {

            /**
             * Field names keep their capitalised spelling, and each getter and setter maps one to
             * one onto its field with no conversion.
             */
            private String BusNumber;
            private String GoodsName;
            private String Image;
            private int MinBuyNum;
            /**
             * Price, PriceOriginal and Deposit are kept as Strings, so any comparison or
             * arithmetic needs parsing by the caller, while counts such as MinBuyNum, SellCount
             * and Quantity are ints.
             */
            private String Price;
            private String PriceOriginal;
            /**
             * Boolean flags have getters named isIsDeposit, isIsPresell and isIsPresellNotOver,
             * with the is prefix placed before the field name.
             */
            private boolean IsDeposit;
            private String Deposit;
            private int DepositTime;
            private int SellCount;
            private String Subtitle;
            private int Quantity;
            private int Id;
            private int BrandId;
            private String BrandName;
            /**
             * The four time fields each use their own class, although all four classes hold the
             * same four String fields.
             */
            private PresellTimeStarBean PresellTimeStar;
            private int PersellDay;
            private boolean IsPresell;
            private boolean IsPresellNotOver;
            private PresellTimeFinishBean PresellTimeFinish;
            private String CartModel;
            private String ActivityType;
            private String CouponsActivityImg;
            private SeckillBean Seckill;
            /**
             * ActivityOverTimeSpan is a double while ForenoticeStartTimeSpan and DepositTime are
             * ints, so comparing values of the two kinds needs a conversion.
             */
            private double ActivityOverTimeSpan;
            private ActivityTimeFinishBean ActivityTimeFinish;
            private ActivityTimeStartBean ActivityTimeStart;
            private String ActivityContent;
            /**
             * ActivityId, ActivityType, ActivityContent and the activity time beans are
             * independent fields; nothing here checks that they describe the same activity.
             */
            private int ActivityId;
            private String Forenotice;
            private String ForenoticeIcon;
            private int ForenoticeStartTimeSpan;
            /**
             * Declared with a wildcard element type, so callers receive elements as Object and
             * must cast them; because the entry is serialized whole, whatever this list holds must
             * itself be serializable.
             */
            private List<?> CouponsActivity;
            /**
             * Each SkuName entry carries a Level beside Name and Value; nothing here sorts by
             * Level, so the list keeps the order it was set with.
             */
            private List<SkuNameBean> SkuName;
            /**
             * Neither copied nor checked: the getter returns the same list object that the setter
             * received.
             */
            private List<String> ImgList;

            public String getSubtitle() {
                return Subtitle;
            }

            public void setSubtitle(String Subtitle) {
                this.Subtitle = Subtitle;
            }

            public int getSellCount() {
                return SellCount;
            }

            public void setSellCount(int SellCount) {
                this.SellCount = SellCount;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getPriceOriginal() {
                return PriceOriginal;
            }

            public void setPriceOriginal(String PriceOriginal) {
                this.PriceOriginal = PriceOriginal;
            }

            public boolean isIsDeposit() {
                return IsDeposit;
            }

            public void setIsDeposit(boolean IsDeposit) {
                this.IsDeposit = IsDeposit;
            }

            public String getDeposit() {
                return Deposit;
            }

            public void setDeposit(String Deposit) {
                this.Deposit = Deposit;
            }

            public int getDepositTime() {
                return DepositTime;
            }

            public void setDepositTime(int DepositTime) {
                this.DepositTime = DepositTime;
            }

            /**
             * Id and BrandId are separate ints; BrandName is stored alongside them and is not
             * derived from BrandId here.
             */
            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getBusNumber() {
                return BusNumber;
            }

            public void setBusNumber(String BusNumber) {
                this.BusNumber = BusNumber;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public boolean isIsPresell() {
                return IsPresell;
            }

            public void setIsPresell(boolean IsPresell) {
                this.IsPresell = IsPresell;
            }

            public boolean isIsPresellNotOver() {
                return IsPresellNotOver;
            }

            public void setIsPresellNotOver(boolean IsPresellNotOver) {
                this.IsPresellNotOver = IsPresellNotOver;
            }

            public int getPersellDay() {
                return PersellDay;
            }

            public void setPersellDay(int PersellDay) {
                this.PersellDay = PersellDay;
            }

            public PresellTimeStarBean getPresellTimeStar() {
                return PresellTimeStar;
            }

            public void setPresellTimeStar(PresellTimeStarBean PresellTimeStar) {
                this.PresellTimeStar = PresellTimeStar;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public int getBrandId() {
                return BrandId;
            }

            public void setBrandId(int BrandId) {
                this.BrandId = BrandId;
            }

            public String getBrandName() {
                return BrandName;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            public PresellTimeFinishBean getPresellTimeFinish() {
                return PresellTimeFinish;
            }

            public void setPresellTimeFinish(PresellTimeFinishBean PresellTimeFinish) {
                this.PresellTimeFinish = PresellTimeFinish;
            }

            public int getMinBuyNum() {
                return MinBuyNum;
            }

            public void setMinBuyNum(int MinBuyNum) {
                this.MinBuyNum = MinBuyNum;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public String getCartModel() {
                return CartModel;
            }

            public void setCartModel(String CartModel) {
                this.CartModel = CartModel;
            }

            public String getActivityType() {
                return ActivityType;
            }

            public void setActivityType(String ActivityType) {
                this.ActivityType = ActivityType;
            }

            public String getCouponsActivityImg() {
                return CouponsActivityImg;
            }

            public void setCouponsActivityImg(String CouponsActivityImg) {
                this.CouponsActivityImg = CouponsActivityImg;
            }

            /**
             * The nested SeckillBean has its own Quantity, independent of the entry-level Quantity
             * field; this class never keeps the two in step.
             */
            public SeckillBean getSeckill() {
                return Seckill;
            }

            public void setSeckill(SeckillBean Seckill) {
                this.Seckill = Seckill;
            }

            public double getActivityOverTimeSpan() {
                return ActivityOverTimeSpan;
            }

            public void setActivityOverTimeSpan(double ActivityOverTimeSpan) {
                this.ActivityOverTimeSpan = ActivityOverTimeSpan;
            }

            public ActivityTimeFinishBean getActivityTimeFinish() {
                return ActivityTimeFinish;
            }

            public void setActivityTimeFinish(ActivityTimeFinishBean ActivityTimeFinish) {
                this.ActivityTimeFinish = ActivityTimeFinish;
            }

            public ActivityTimeStartBean getActivityTimeStart() {
                return ActivityTimeStart;
            }

            public void setActivityTimeStart(ActivityTimeStartBean ActivityTimeStart) {
                this.ActivityTimeStart = ActivityTimeStart;
            }

            public String getActivityContent() {
                return ActivityContent;
            }

            public void setActivityContent(String ActivityContent) {
                this.ActivityContent = ActivityContent;
            }

            public int getActivityId() {
                return ActivityId;
            }

            public void setActivityId(int ActivityId) {
                this.ActivityId = ActivityId;
            }

            public String getForenotice() {
                return Forenotice;
            }

            public void setForenotice(String Forenotice) {
                this.Forenotice = Forenotice;
            }

            public String getForenoticeIcon() {
                return ForenoticeIcon;
            }

            public void setForenoticeIcon(String ForenoticeIcon) {
                this.ForenoticeIcon = ForenoticeIcon;
            }

            public int getForenoticeStartTimeSpan() {
                return ForenoticeStartTimeSpan;
            }

            public void setForenoticeStartTimeSpan(int ForenoticeStartTimeSpan) {
                this.ForenoticeStartTimeSpan = ForenoticeStartTimeSpan;
            }

            public List<?> getCouponsActivity() {
                return CouponsActivity;
            }

            public void setCouponsActivity(List<?> CouponsActivity) {
                this.CouponsActivity = CouponsActivity;
            }

            public List<SkuNameBean> getSkuName() {
                return SkuName;
            }

            public void setSkuName(List<SkuNameBean> SkuName) {
                this.SkuName = SkuName;
            }

            public List<String> getImgList() {
                return ImgList;
            }

            public void setImgList(List<String> ImgList) {
                this.ImgList = ImgList;
            }
            /**
             * Serializable leaf bean holding a numeric Level and string Name and Value.
             */
            public static class SkuNameBean implements Serializable {

                private int Level;
                private String Name;
                private String Value;

                public int getLevel() {
                    return Level;
                }

                public void setLevel(int Level) {
                    this.Level = Level;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getValue() {
                    return Value;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }
            }

            /**
             * Has the same shape as the other time beans; isTime is a String, not a boolean, so a
             * caller must compare its text rather than test it as a flag.
             */
            public static class ActivityTimeStartBean implements Serializable {

                private String text;
                private String jar;
                private String value;
                private String isTime;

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
            }

            /**
             * Matches ActivityTimeStartBean field for field, but because the types differ, a value
             * of one cannot be assigned to the other without copying.
             */
            public static class ActivityTimeFinishBean implements Serializable {
                private String text;
                private String jar;
                private String value;
                private String isTime;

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
            }

            /**
             * A Serializable pair of ints, BuyNum and Quantity, with no relation enforced between
             * them.
             */
            public static class SeckillBean implements Serializable {
                private int BuyNum;
                private int Quantity;

                public int getBuyNum() {
                    return BuyNum;
                }

                public void setBuyNum(int BuyNum) {
                    this.BuyNum = BuyNum;
                }

                public int getQuantity() {
                    return Quantity;
                }

                public void setQuantity(int Quantity) {
                    this.Quantity = Quantity;
                }
            }
            /**
             * Has the same shape as PresellTimeStarBean but is kept as a separate Serializable
             * type.
             */
            public static class PresellTimeFinishBean implements Serializable {
                private String text;
                private String jar;
                private String value;
                private String isTime;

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
            }
            /**
             * Holds the same four String fields as the other time beans; ListBean's
             * PresellTimeStar field refers to it.
             */
            public static class PresellTimeStarBean implements Serializable {
                private String text;
                private String jar;
                private String value;
                private String isTime;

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
            }
        }
    }
}

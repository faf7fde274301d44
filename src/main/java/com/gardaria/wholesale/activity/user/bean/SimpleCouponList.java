/*
 * Holds one page of coupon records together with its paging counters, and carries both between
 * Android components through a Parcel. The outer object writes its page info as a nested
 * parcelable and then the coupons as a typed list, and its Parcel constructor reads them back in
 * that same order. Each nested class writes and reads its own fields in a fixed sequence, so the
 * write method and the Parcel constructor of a class must change together: a field added to one
 * has to be added at the same position in the other.
 */
package com.gardaria.wholesale.activity.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SimpleCouponList implements Parcelable{

    /**
     * Written with writeParcelable, so a null page is kept and comes back as null after a round
     * trip.
     */
    private PageBean Page;
    /**
     * A null list is kept too: writeTypedList records a count of -1, and createTypedArrayList
     * turns that back into null.
     */
    private List<SimpleCoupon> List;

    public PageBean getPage() {
        return Page;
    }

    public void setPage(PageBean Page) {
        this.Page = Page;
    }

    public List<SimpleCoupon> getList() {
        return List;
    }

    public void setList(List<SimpleCoupon> List) {
        this.List = List;
    }

    public SimpleCouponList() {
    }

    public static class SimpleCoupon implements Parcelable{

        private int Id;
        /**
         * Read and written through either isExceed/setExceed or isIsExceed/setIsExceed; both pairs
         * touch this one field.
         */
        private boolean IsExceed;
        /**
         * Amounts and times stay as the strings that were set; nothing in this class parses or
         * checks them.
         */
        private String Money;
        private String MoneyRemain;
        private String Rem;
        private String TimeCreate;
        private String TimeExceed;
        private boolean IsCur;
        private String MoneyCur;

        public boolean isExceed() {
            return IsExceed;
        }

        public void setExceed(boolean exceed) {
            IsExceed = exceed;
        }

        public boolean isCur() {
            return IsCur;
        }

        public void setCur(boolean cur) {
            IsCur = cur;
        }

        public String getMoneyCur() {
            return MoneyCur;
        }

        public void setMoneyCur(String moneyCur) {
            MoneyCur = moneyCur;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public boolean isIsExceed() {
            return IsExceed;
        }

        public void setIsExceed(boolean IsExceed) {
            this.IsExceed = IsExceed;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getMoneyRemain() {
            return MoneyRemain;
        }

        public void setMoneyRemain(String MoneyRemain) {
            this.MoneyRemain = MoneyRemain;
        }

        public String getRem() {
            return Rem;
        }

        public void setRem(String Rem) {
            this.Rem = Rem;
        }

        public String getTimeCreate() {
            return TimeCreate;
        }

        public void setTimeCreate(String TimeCreate) {
            this.TimeCreate = TimeCreate;
        }

        public String getTimeExceed() {
            return TimeExceed;
        }

        public void setTimeExceed(String TimeExceed) {
            this.TimeExceed = TimeExceed;
        }

        public SimpleCoupon() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is Id, IsExceed, Money, MoneyRemain, Rem, TimeCreate, TimeExceed, IsCur,
            // MoneyCur. A Parcel carries no field names, so swapping two string writes would put
            // one value into the other field without any error.
            dest.writeInt(this.Id);
            // Booleans travel as a single byte, 1 for true and 0 for false.
            dest.writeByte(this.IsExceed ? (byte) 1 : (byte) 0);
            dest.writeString(this.Money);
            dest.writeString(this.MoneyRemain);
            dest.writeString(this.Rem);
            dest.writeString(this.TimeCreate);
            dest.writeString(this.TimeExceed);
            dest.writeByte(this.IsCur ? (byte) 1 : (byte) 0);
            dest.writeString(this.MoneyCur);
        }

        protected SimpleCoupon(Parcel in) {
            this.Id = in.readInt();
            // Any non-zero byte reads back as true, so 1 becomes true and 0 becomes false.
            this.IsExceed = in.readByte() != 0;
            this.Money = in.readString();
            this.MoneyRemain = in.readString();
            this.Rem = in.readString();
            this.TimeCreate = in.readString();
            this.TimeExceed = in.readString();
            this.IsCur = in.readByte() != 0;
            this.MoneyCur = in.readString();
        }

        /**
         * Also passed to createTypedArrayList when the outer list is read, which lets the elements
         * be rebuilt without storing their class names.
         */
        public static final Parcelable.Creator<SimpleCoupon> CREATOR = new Parcelable.Creator<SimpleCoupon>() {
            @Override
            public SimpleCoupon createFromParcel(Parcel source) {
                return new SimpleCoupon(source);
            }

            @Override
            public SimpleCoupon[] newArray(int size) {
                return new SimpleCoupon[size];
            }
        };
    }

    public static class PageBean implements Parcelable{

        /**
         * Paging counters are stored as given; nothing here checks that they agree with each other
         * or with the size of the coupon list.
         */
        private int CurrentPage;
        private int RecordCount;
        private int PageSize;
        private int PageCount;

        public int getCurrentPage() {
            return CurrentPage;
        }

        public void setCurrentPage(int CurrentPage) {
            this.CurrentPage = CurrentPage;
        }

        public int getRecordCount() {
            return RecordCount;
        }

        public void setRecordCount(int RecordCount) {
            this.RecordCount = RecordCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Four ints in the order CurrentPage, RecordCount, PageSize, PageCount, read back one
            // for one by the Parcel constructor below.
            dest.writeInt(this.CurrentPage);
            dest.writeInt(this.RecordCount);
            dest.writeInt(this.PageSize);
            dest.writeInt(this.PageCount);
        }

        public PageBean() {
        }

        protected PageBean(Parcel in) {
            this.CurrentPage = in.readInt();
            this.RecordCount = in.readInt();
            this.PageSize = in.readInt();
            this.PageCount = in.readInt();
        }

        public static final Parcelable.Creator<PageBean> CREATOR = new Parcelable.Creator<PageBean>() {
            @Override
            public PageBean createFromParcel(Parcel source) {
                return new PageBean(source);
            }

            @Override
            public PageBean[] newArray(int size) {
                return new PageBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The page goes first, tagged with its class name, and the coupons follow; the Parcel
        // constructor must read them in that order.
        dest.writeParcelable(this.Page, flags);
        dest.writeTypedList(this.List);
    }

    protected SimpleCouponList(Parcel in) {
        // The class loader lets readParcelable resolve the class name written by writeParcelable
        // and reach PageBean's CREATOR.
        this.Page = in.readParcelable(PageBean.class.getClassLoader());
        // Elements are rebuilt through SimpleCoupon.CREATOR, which matches the writeTypedList call
        // that wrote them.
        this.List = in.createTypedArrayList(SimpleCoupon.CREATOR);
    }

    public static final Parcelable.Creator<SimpleCouponList> CREATOR = new Parcelable.Creator<SimpleCouponList>() {
        @Override
        public SimpleCouponList createFromParcel(Parcel source) {
            return new SimpleCouponList(source);
        }

        @Override
        public SimpleCouponList[] newArray(int size) {
            return new SimpleCouponList[size];
        }
    };
}

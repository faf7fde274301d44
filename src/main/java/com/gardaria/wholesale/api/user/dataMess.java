/*
 * Parcelable user profile carried inside UserMess: names, gender, a Birthday, mobile and telephone
 * numbers, an Address, email, id, head image, type name and type, a dealer-certification flag with
 * a referral code, and MemberPoint as a double. writeToParcel flattens the fifteen fields into a
 * Parcel, and the Parcel constructor reads them back in the identical sequence; the nested
 * Birthday and Address go through their own Parcelable code. The public no-argument constructor
 * leaves every reference null, the flag false and MemberPoint at 0.0.
 */
package com.gardaria.wholesale.api.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.api.Address;

public class dataMess implements Parcelable {
    public String UserName;
    public String NickName;
    public String Gender;
    public Birthday Birthday;
    public String Mobile;
    public String Tel;
    public Address Address;
    public String Email;
    public String Id;
    public String HeadImage;
    public String TypeName;
    public String Type;
    public boolean IsDealersCertification;
    public String DealersReferralCode;
    /**
     * Because this is a double, 0.1 + 0.2 is stored as 0.30000000000000004; writeDouble and
     * readDouble carry those exact bits through the Parcel.
     */
    public double MemberPoint;

    /**
     * The getter drops the field's Is prefix, so isDealersCertification reads
     * IsDealersCertification.
     */
    public boolean isDealersCertification() {
        return IsDealersCertification;
    }

    public void setDealersCertification(boolean dealersCertification) {
        IsDealersCertification = dealersCertification;
    }

    public double getMemberPoint() {
        return MemberPoint;
    }

    public void setMemberPoint(double memberPoint) {
        MemberPoint = memberPoint;
    }

    public String getDealersReferralCode() {
        return DealersReferralCode;
    }

    public void setDealersReferralCode(String dealersReferralCode) {
        DealersReferralCode = dealersReferralCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public com.gardaria.wholesale.api.user.Birthday getBirthday() {
        return Birthday;
    }

    public void setBirthday(com.gardaria.wholesale.api.user.Birthday birthday) {
        Birthday = birthday;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public com.gardaria.wholesale.api.Address getAddress() {
        return Address;
    }

    public void setAddress(com.gardaria.wholesale.api.Address address) {
        Address = address;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Leaves every field at its Java default, for callers that fill the record through setters or
     * the public fields.
     */
    public dataMess() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.UserName);
        dest.writeString(this.NickName);
        dest.writeString(this.Gender);
        // writeParcelable writes a class-name header before each nested object, so a null Birthday
        // or Address is kept and read back as null.
        dest.writeParcelable(this.Birthday, flags);
        dest.writeString(this.Mobile);
        dest.writeString(this.Tel);
        dest.writeParcelable(this.Address, flags);
        dest.writeString(this.Email);
        dest.writeString(this.Id);
        dest.writeString(this.HeadImage);
        dest.writeString(this.TypeName);
        dest.writeString(this.Type);
        // The flag goes out as one byte, 1 for true and 0 for false; the constructor maps any
        // nonzero byte back to true.
        dest.writeByte(this.IsDealersCertification ? (byte) 1 : (byte) 0);
        dest.writeString(this.DealersReferralCode);
        dest.writeDouble(this.MemberPoint);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two readString calls, for example
     * Mobile and Tel, would silently exchange those values. Moving a readParcelable, readByte or
     * readDouble out of place would misread everything after it.
     */
    protected dataMess(Parcel in) {
        this.UserName = in.readString();
        this.NickName = in.readString();
        this.Gender = in.readString();
        this.Birthday = in.readParcelable(com.gardaria.wholesale.api.user.Birthday.class.getClassLoader());
        this.Mobile = in.readString();
        this.Tel = in.readString();
        this.Address = in.readParcelable(com.gardaria.wholesale.api.Address.class.getClassLoader());
        this.Email = in.readString();
        this.Id = in.readString();
        this.HeadImage = in.readString();
        this.TypeName = in.readString();
        this.Type = in.readString();
        this.IsDealersCertification = in.readByte() != 0;
        this.DealersReferralCode = in.readString();
        this.MemberPoint = in.readDouble();
    }

    /**
     * Used when UserMess calls readParcelable with dataMess's class loader, which lets the
     * platform locate this field.
     */
    public static final Creator<dataMess> CREATOR = new Creator<dataMess>() {
        @Override
        public dataMess createFromParcel(Parcel source) {
            return new dataMess(source);
        }

        @Override
        public dataMess[] newArray(int size) {
            return new dataMess[size];
        }
    };
}

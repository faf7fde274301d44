/*
 * Plain holder for the account details that userLogin carries: names, gender, a Birthday, an id, a
 * head image, a password code, a type name and type, a dealer-certification flag with a referral
 * code, and a YunSms account id and token. Each public field has a matching getter and setter that
 * read or assign it directly, with no checks and no copies.
 */
package com.gardaria.wholesale.api.user;

import android.os.Parcel;
import android.os.Parcelable;

public class data implements Parcelable{
    public String UserName;
    public String NickName;
    public String Gender;
    public Birthday Birthday;
    public String Id;
    public String HeadImage;
    public String PasswordCode;
    public String TypeName;
    public String Type;
    /**
     * This is a primitive boolean, so it defaults to false rather than null when never set.
     */
    public boolean IsDealersCertification;
    public String DealersReferralCode;
    public String YunSmsAccId;
    public String YunSmsToken;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    /**
     * Returns the stored Birthday reference itself, so any change made through it shows up in this
     * record.
     */
    public com.gardaria.wholesale.api.user.Birthday getBirthday() {
        return Birthday;
    }

    public void setBirthday(com.gardaria.wholesale.api.user.Birthday birthday) {
        Birthday = birthday;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }

    public String getPasswordCode() {
        return PasswordCode;
    }

    public void setPasswordCode(String PasswordCode) {
        this.PasswordCode = PasswordCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    /**
     * The getter is named isDealersCertification and the setter setDealersCertification, so both
     * drop the Is prefix of the field.
     */
    public boolean isDealersCertification() {
        return IsDealersCertification;
    }

    public void setDealersCertification(boolean DealersCertification) {
        IsDealersCertification = DealersCertification;
    }

    public String getDealersReferralCode() {
        return DealersReferralCode;
    }

    public void setDealersReferralCode(String DealersReferralCode) {
        this.DealersReferralCode = DealersReferralCode;
    }

    public String getYunSmsAccId() {
        return YunSmsAccId;
    }

    public void setYunSmsAccId(String YunSmsAccId) {
        this.YunSmsAccId = YunSmsAccId;
    }

    public String getYunSmsToken() {
        return YunSmsToken;
    }

    public void setYunSmsToken(String YunSmsToken) {
        this.YunSmsToken = YunSmsToken;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}

/*
 * Holds the member profile strings that a profile edit sends. Every field starts null from the
 * no-argument constructor, and a screen calls only the setters for the values it changes. Getters
 * hand back the stored value with no trimming or checks. Being unsent depends on null, so an empty
 * string passed to a setter still counts as a set value, unlike null.
 */
package com.gardaria.wholesale.bean.goods;

/**
 * Member profile fields for member info update. Only the fields that are set (not null) are sent,
 * so a screen sets just the one it edits.
 */
public class MemberParams {
    private String sex;
    private String tel;
    private String city;
    private String email;
    private String region;
    private String address;
    private String mobile;
    private String nickname;
    private String birthday;
    private String province;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Leaves all ten fields null, which is the unset state every edit starts from.
     */
    public MemberParams() {
    }
}

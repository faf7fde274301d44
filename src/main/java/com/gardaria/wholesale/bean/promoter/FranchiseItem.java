/*
 * Holds a promoter account, either as parsed from the server or as filled by the add / edit
 * screen. Fields are public and written directly. The getters only read them back, and setIslock
 * is the one setter.
 */
package com.gardaria.wholesale.bean.promoter;

import com.gardaria.wholesale.bean.member.AddressData;

/**
 * A promoter (franchisee) account of the dealer. The add / edit screen fills the public fields and
 * sends them; islock 1 means locked. deliver_address is the saved delivery address, and
 * is_edit_address "1" lets the address be changed.
 */
public class FranchiseItem {
    public String id;
    public String username;
    /**
     * password has no getter, so it is read and written only through the public field.
     */
    public String password;
    public String nickname;
    public String gain_ratio;
    public String mobile;
    public String tel;
    public String rem;
    public String domain;
    /**
     * islock is an int, while the similar is_edit_address flag is a string, so compare each in its
     * own type.
     */
    public int islock;
    public String state_name;
    public String is_edit_address;
    /**
     * consignee through address are flat address fields, held next to the nested deliver_address
     * object.
     */
    public String consignee;
    public String phone;
    public String province;
    public String city;
    public String region;
    public String address;
    public AddressData deliver_address;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGain_ratio() {
        return gain_ratio;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTel() {
        return tel;
    }

    public String getRem() {
        return rem;
    }

    public String getDomain() {
        return domain;
    }

    public void setIslock(int islock) {
        this.islock = islock;
    }

    public String getState_name() {
        return state_name;
    }

    public String getIs_edit_address() {
        return is_edit_address;
    }

    public AddressData getDeliver_address() {
        return deliver_address;
    }

    /**
     * Creates an empty instance that is then filled field by field.
     */
    public FranchiseItem() {
    }
}

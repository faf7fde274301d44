/*
 * Holds the certification form as public string fields that screens set directly, all null until
 * assigned. pictureMaps is separate: its getter returns the stored map itself, not a copy, so
 * changes made through it reach this object.
 */
package com.gardaria.wholesale.bean.member;

import java.util.Map;

/**
 * The certification form sent when saving the sample-coupon (yp) certification: member and
 * customer type, licence, contact and bank account fields. pictureMaps holds the uploaded
 * pictures as request key to uploaded name and is sent along with the fields.
 */
public class AttestParams {
    public String membertype;
    public String mobile;
    public String customertype;
    public String bussinesslicensetype;
    public String signedname;
    public String linkman;
    public String idcard;
    public String businesslicence;
    public String legalperson;
    public String bankaccountnumber;
    public String bankname;
    public String accountname;
    public String bankaccounttype;
    public String bankprovince;
    public String bankcity;
    public String email;
    private Map<String, String> pictureMaps;

    public Map<String, String> getPictureMaps() {
        return pictureMaps;
    }
}

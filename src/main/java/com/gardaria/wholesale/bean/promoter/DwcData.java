/*
 * Pairs a dealer clerk username with a withdrawn amount, both plain strings.
 */
package com.gardaria.wholesale.bean.promoter;

public class DwcData {
    private String dealerclerk_username;
    /**
     * Spelled withdrew, unlike the withdraw_amount fields in DccData and CommissionData, so code
     * referring to it must use this exact name.
     */
    private String dealerclerk_withdrew_amount;

    public String getDealerclerk_username() {
        return dealerclerk_username;
    }

    public void setDealerclerk_username(String dealerclerk_username) {
        this.dealerclerk_username = dealerclerk_username;
    }

    public String getDealerclerk_withdrew_amount() {
        return dealerclerk_withdrew_amount;
    }

    public void setDealerclerk_withdrew_amount(String dealerclerk_withdrew_amount) {
        this.dealerclerk_withdrew_amount = dealerclerk_withdrew_amount;
    }
}

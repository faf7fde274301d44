/*
 * Describes one dealer clerk's figures: a username, a frozen amount, a withdrawable amount and an
 * alldealerclerk_withdraw_amount value, each a String set and returned unchanged.
 */
package com.gardaria.wholesale.bean.promoter;

public class DccData {
    private String dealerclerk_username;
    private String dealerclerk_freezing_amount;
    private String dealerclerk_withdraw_amount;
    /**
     * Uses the same String type as the other amounts; the class does no summing, so this value is
     * only what was passed to its setter and is not computed from the per-clerk fields.
     */
    private String alldealerclerk_withdraw_amount;

    public String getDealerclerk_username() {
        return dealerclerk_username;
    }

    public void setDealerclerk_username(String dealerclerk_username) {
        this.dealerclerk_username = dealerclerk_username;
    }

    public String getDealerclerk_freezing_amount() {
        return dealerclerk_freezing_amount;
    }

    public void setDealerclerk_freezing_amount(String dealerclerk_freezing_amount) {
        this.dealerclerk_freezing_amount = dealerclerk_freezing_amount;
    }

    public String getDealerclerk_withdraw_amount() {
        return dealerclerk_withdraw_amount;
    }

    public void setDealerclerk_withdraw_amount(String dealerclerk_withdraw_amount) {
        this.dealerclerk_withdraw_amount = dealerclerk_withdraw_amount;
    }

    public String getAlldealerclerk_withdraw_amount() {
        return alldealerclerk_withdraw_amount;
    }

    public void setAlldealerclerk_withdraw_amount(String alldealerclerk_withdraw_amount) {
        this.alldealerclerk_withdraw_amount = alldealerclerk_withdraw_amount;
    }
}

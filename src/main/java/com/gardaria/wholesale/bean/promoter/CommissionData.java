/*
 * Holds a commission summary as plain values: an int allow flag, a tips text, payee bank details,
 * and frozen and withdrawable amounts for both the holder and dealer clerks. Each member is a
 * private field with a getter and setter that store and return the value unchanged, with no checks
 * or derived state.
 */
package com.gardaria.wholesale.bean.promoter;

public class CommissionData {

    /**
     * Stored as an int rather than a boolean; it stays 0 until setIsAllow is called, so a reader
     * cannot tell an unset flag from an explicit 0.
     */
    private int isAllow;
    /**
     * Amounts are kept as String, so callers must parse them before any arithmetic; each one stays
     * null until its setter runs.
     */
    private String dealerclerk_withdraw_amount;
    private String dealerclerk_freezing_amount;
    private String payee_name;
    private String bank_account;
    private String bank_name;
    private String tips;
    private String freezing_amount;
    private String withdraw_amount;


    public int getIsAllow() {
        return isAllow;
    }

    public void setIsAllow(int isAllow) {
        this.isAllow = isAllow;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getDealerclerk_withdraw_amount() {
        return dealerclerk_withdraw_amount;
    }

    public void setDealerclerk_withdraw_amount(String dealerclerk_withdraw_amount) {
        this.dealerclerk_withdraw_amount = dealerclerk_withdraw_amount;
    }

    public String getDealerclerk_freezing_amount() {
        return dealerclerk_freezing_amount;
    }

    public void setDealerclerk_freezing_amount(String dealerclerk_freezing_amount) {
        this.dealerclerk_freezing_amount = dealerclerk_freezing_amount;
    }

    public String getPayee_name() {
        return payee_name;
    }

    public void setPayee_name(String payee_name) {
        this.payee_name = payee_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getFreezing_amount() {
        return freezing_amount;
    }

    public void setFreezing_amount(String freezing_amount) {
        this.freezing_amount = freezing_amount;
    }

    public String getWithdraw_amount() {
        return withdraw_amount;
    }

    public void setWithdraw_amount(String withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }
}

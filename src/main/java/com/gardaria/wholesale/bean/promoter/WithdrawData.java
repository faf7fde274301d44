/*
 * Read-only holder for the detail of one withdrawal application, filled by parsing. All amounts
 * and times are text.
 */
package com.gardaria.wholesale.bean.promoter;

/**
 * Detail of one withdrawal application: payee and bank account, state, content, time and the
 * amounts (total, the promoters' part and the dealer clerk's part).
 */
public class WithdrawData {
    private String payee_name;
    /**
     * The bank account is kept exactly as received, and this class does not reformat it.
     */
    private String bank_account;
    private String bank_name;
    private String type_name;
    private String content;
    private String time;
    /**
     * amount is the total, while franchises_amount and dealerclerk_amount are its parts. All three
     * are stored as given, and nothing here checks that the parts add up to the total.
     */
    private String amount;
    private String franchises_amount;
    private String dealerclerk_amount;

    public String getPayee_name() {
        return payee_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }

    public String getFranchises_amount() {
        return franchises_amount;
    }

    public String getDealerclerk_amount() {
        return dealerclerk_amount;
    }
}

/*
 * Read-only holder for one row of the withdrawal list, carrying fewer fields than WithdrawData.
 */
package com.gardaria.wholesale.bean.promoter;

/**
 * One withdrawal application in the list: number, state, content, amount and time.
 */
public class WithdrawItem {
    /**
     * The application's number, kept as text.
     */
    private String id;
    private String type_name;
    private String content;
    private String amount;
    private String time;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getContent() {
        return content;
    }

    public String getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }
}

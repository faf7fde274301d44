/*
 * Read-only holder for one commission log entry parsed from the response. Every value is kept as
 * text, including the amount and the dates.
 */
package com.gardaria.wholesale.bean.promoter;

/**
 * One commission log entry: its number and type, the amount, the content, the related order and
 * the time, with the freezing and unfreezing dates.
 */
public class CommissionItem {
    private String id;
    private String type_name;
    private String money;
    private String content;
    private String order_id;
    private String order_number;
    private String time;
    /**
     * freezing_time and unfreezing_time are separate from time, which is the entry's own time.
     */
    private String freezing_time;
    private String unfreezing_time;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    /**
     * The amount is a string, so any sum or comparison must parse it first.
     */
    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getTime() {
        return time;
    }

    public String getFreezing_time() {
        return freezing_time;
    }

    public String getUnfreezing_time() {
        return unfreezing_time;
    }
}

/*
 * Points log entry filled by Gson through public fields; point and time stay strings, with no
 * parsing here.
 */
package com.gardaria.wholesale.bean.member;

/**
 * One points log entry of the member (IntegralLisMsg.data): what changed, when, the order it came
 * from and the amount.
 */
public class IntegralItem {
    public String content;
    public String time;
    public String order_number;
    public String point;
}

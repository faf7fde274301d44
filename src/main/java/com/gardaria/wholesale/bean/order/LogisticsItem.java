/*
 * Plain holder for one trace entry, read and written through its public fields.
 */
package com.gardaria.wholesale.bean.order;

/**
 * One logistics trace entry of an order goods (LogisticsInfo.data): when and what happened.
 */
public class LogisticsItem {
    public String time;
    public String content;
}

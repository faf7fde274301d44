package com.gardaria.wholesale.bean.order;

/**
 * One logistics trace entry of an order goods (LogisticsInfo.data). No caller reads its fields yet, so it
 * declares none; Gson skips the keys it does not know.
 */
public class LogisticsItem {
}

package com.gardaria.wholesale.bean.member;

/**
 * One points log entry of the member (IntegralLisMsg.data). No caller reads its fields yet, so it
 * declares none; Gson skips the keys it does not know.
 */
public class IntegralItem {
}

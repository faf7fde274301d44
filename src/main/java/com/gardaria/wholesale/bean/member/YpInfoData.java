package com.gardaria.wholesale.bean.member;

/**
 * The sample coupon detail (YpInfoBean.data). No caller reads its fields yet, so it
 * declares none; Gson skips the keys it does not know.
 */
public class YpInfoData {
}

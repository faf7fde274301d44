package com.gardaria.wholesale.bean.dengcoin

import com.gardaria.wholesale.bean.coupon.CouponEnumItem
import com.google.gson.annotations.SerializedName

/**
 * One coin log entry: its type (one of the log types, same enum/name shape as the coupon enums),
 * time, the related order number (empty when none) and the coin amount.
 */
data class DengCoinItem(
    @SerializedName("type")
    val type: CouponEnumItem = CouponEnumItem(),
    @SerializedName("time")
    val time: String = "",
    @SerializedName("orderNum")
    val orderNum: String = "",
    @SerializedName("dengcoin")
    val dengcoin: String = ""
)

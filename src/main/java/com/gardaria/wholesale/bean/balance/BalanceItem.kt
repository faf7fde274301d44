/*
 * Holds one balance record that Gson builds from JSON, with each property bound to its snake_case
 * key through SerializedName.
 */
package com.gardaria.wholesale.bean.balance

import com.gardaria.wholesale.bean.coupon.CouponEnumItem
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults.
 */
data class BalanceItem(
    @SerializedName("can_cancel")
    val canCancel: Int = 0,
    @SerializedName("cancel_id")
    val cancelId: String = "",
    @SerializedName("handle_time")
    val handleTime: String = "",
    @SerializedName("handler")
    val handler: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("info")
    val info: String = "",
    @SerializedName("money_num")
    val moneyNum: String = "",
    @SerializedName("order_num")
    val orderNum: String = "",
    @SerializedName("target")
    val target: String = "",
    @SerializedName("type")
    val type: CouponEnumItem = CouponEnumItem()
)

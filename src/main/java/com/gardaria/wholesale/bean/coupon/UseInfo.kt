package com.gardaria.wholesale.bean.coupon

import com.google.gson.annotations.SerializedName

/**
 * Whether a coupon can be used here: canUse 1 means usable, otherwise cantUseInfo gives the reason.
 */
data class UseInfo(
    @SerializedName("canUse")
    val canUse: Int = 0,
    @SerializedName("cantUseInfo")
    val cantUseInfo: String = ""
)

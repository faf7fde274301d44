/*
 * Maps a member entry from JSON; hasSelect is the only var, so it can be flipped after parsing,
 * unlike the read-only strings.
 */
package com.gardaria.wholesale.bean.coupon

import com.google.gson.annotations.SerializedName

data class CouponMemberItem(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("state")
    val state: String = "",
    @SerializedName("username")
    val username: String = "",
    @SerializedName("hasSelect")
    var hasSelect: Boolean = false
)

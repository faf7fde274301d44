/*
 * Maps a coupon log entry from JSON: a username plus send time, use time and state, all strings
 * defaulting to empty.
 */
package com.gardaria.wholesale.bean.coupon

import com.google.gson.annotations.SerializedName

data class CouponLogItem(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("send_time")
    val sendTime: String = "",
    @SerializedName("state")
    val state: String = "",
    @SerializedName("use_time")
    val useTime: String = "",
    @SerializedName("username")
    val username: String = ""
)

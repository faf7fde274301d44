package com.gardaria.wholesale.bean.dengcoin

import com.google.gson.annotations.SerializedName

/**
 * The member's coin account: the current coin balance.
 */
data class DengCoinInfo(
    @SerializedName("dengcoin")
    val dengcoin: String = ""
)

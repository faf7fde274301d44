/*
 * Gson maps JSON into this model: a GoodsLinkItem list plus five text fields.
 */
package com.gardaria.wholesale.bean.home2

import com.google.gson.annotations.SerializedName

/**
 * Defaults leave absent keys as an empty list or empty strings.
 */
data class GoodsStyle(
    @SerializedName("list")
    var list: MutableList<GoodsLinkItem> = mutableListOf(),
    @SerializedName("mark")
    var mark: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("subTitle")
    var subTitle: String = "",
    @SerializedName("remainingTime")
    var remainingTime: String = "",
    @SerializedName("tips")
    var tips: String = ""
)

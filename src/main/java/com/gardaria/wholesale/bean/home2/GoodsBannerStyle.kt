/*
 * Model that Gson fills from JSON, one property per @SerializedName key.
 */
package com.gardaria.wholesale.bean.home2

import com.google.gson.annotations.SerializedName

/**
 * All defaults let absent keys stay empty.
 */
data class GoodsBannerStyle(
    @SerializedName("goodsList")
    var goodsList: MutableList<GoodsLinkItem> = mutableListOf(),
    @SerializedName("mark")
    var mark: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("picList")
    var picList: List<LinkItem> = emptyList()
)

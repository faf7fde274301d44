/*
 * Gson maps JSON into this model: two GoodsTypeItem lists, GoodsListItem entries and text fields.
 */
package com.gardaria.wholesale.bean.home2

import com.gardaria.wholesale.bean.goods.GoodsListItem
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys absent from the
 * JSON stay empty.
 */
data class GoodsHomeListStyle(
    @SerializedName("link")
    var link: String = "",
    @SerializedName("listType")
    var listType: MutableList<GoodsTypeItem> = mutableListOf(),
    @SerializedName("goodsType")
    var goodsType: MutableList<GoodsTypeItem> = mutableListOf(),
    @SerializedName("goodsList")
    var goodsList: ArrayList<GoodsListItem> = arrayListOf(),
    @SerializedName("mark")
    var mark: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("subTitle")
    var subTitle: String = ""
)

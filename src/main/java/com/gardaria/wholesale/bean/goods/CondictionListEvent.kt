/*
 * An event that pairs a nullable type with a list of ConditionalGoods.ConditionalGoodsList items,
 * empty by default.
 */
package com.gardaria.wholesale.bean.goods

import com.google.gson.annotations.SerializedName

data class CondictionListEvent(
        @SerializedName("type")
        var type: String? = "",

        @SerializedName("list")
        val list: List<ConditionalGoods.ConditionalGoodsList> = emptyList()
)

package com.gardaria.wholesale.bean.home2

import com.google.gson.annotations.SerializedName

/**
 * A goods filter choice of the home goods list. A selected item adds key=value to the list
 * request; hasSelect is the choice state the strips toggle.
 */
data class GoodsTypeItem(
    @SerializedName("title") var title: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("key") var key: String = "",
    @SerializedName("value") var value: String = "",
    @SerializedName("hasSelect") var hasSelect: Boolean = false
)

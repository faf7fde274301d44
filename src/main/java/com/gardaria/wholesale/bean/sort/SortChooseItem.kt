package com.gardaria.wholesale.bean.sort

import com.google.gson.annotations.SerializedName

/**
 * A goods or brand that can be added to the sort set: id is sent when adding, title and image are
 * shown. hasAdd marks it added (the screen sets it after a successful add).
 */
data class SortChooseItem(
    @SerializedName("id") var id: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("image") var image: String = "",
    @SerializedName("hasAdd") var hasAdd: Boolean = false
)

package com.gardaria.wholesale.bean.home2

import com.google.gson.annotations.SerializedName

/**
 * 图片风格
 */
data class PictureStyle(
    @SerializedName("list") var list: List<LinkItem> = listOf(),
    @SerializedName("mark") var mark: String = "",
    @SerializedName("title") var title: String = ""
)

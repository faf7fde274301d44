package com.gardaria.wholesale.bean.home2

import com.google.gson.annotations.SerializedName

/**
 * Second brand block: a paged row of brand icons.
 */
data class Brand2Style(
    @SerializedName("mark") var mark: String = "",
    @SerializedName("list") var list: ArrayList<Brand2StyleItem> = arrayListOf()
)

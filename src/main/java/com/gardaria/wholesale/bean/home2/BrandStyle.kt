/*
 * Brand style section holding a mark, a title, a link and a list of BrandStyleItem entries, mapped
 * by Gson from the named JSON keys. Unlike its items, it is not Parcelable.
 */
package com.gardaria.wholesale.bean.home2

import com.google.gson.annotations.SerializedName

data class BrandStyle(
    @SerializedName("mark") var mark: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("link") var link: String = "",
    @SerializedName("list") var list: List<BrandStyleItem> = emptyList()
)

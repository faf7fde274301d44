/*
 * Describes a pavilion-style entry for Gson: the outer object holds icon, mark and picture URL
 * strings, and an optional nested Data object holds address, area, business, phone, title,
 * subtitle and id strings.
 */
package com.gardaria.wholesale.bean.home2

import com.google.gson.annotations.SerializedName

/**
 * 展馆风格
 */
data class PavilionStyle(
    @SerializedName("data") var mData: Data? = null,
    @SerializedName("icon") var icon: String = "",
    @SerializedName("mark") var mark: String = "",
    @SerializedName("picUrl") var picUrl: String = ""
) {

    /**
     * Each field defaults to an empty string, while mData on the outer object stays null unless it
     * is set.
     */
    data class Data(
        @SerializedName("address") var address: String = "",
        @SerializedName("area") var area: String = "",
        @SerializedName("business") var business: String = "",
        @SerializedName("icon") var icon: String = "",
        @SerializedName("id") var id: String = "",
        @SerializedName("phone") var phone: String = "",
        @SerializedName("picUrl") var picUrl: String = "",
        @SerializedName("subTitle") var subTitle: String = "",
        @SerializedName("title") var title: String = ""
    )
}

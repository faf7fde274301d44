/*
 * Describes a statistics entry parsed by Gson; entries can nest through childList to form a tree.
 */
package com.gardaria.wholesale.bean.member

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep empty strings, false or an
 * empty list.
 */
data class StatisticsItem(
        @SerializedName("key")
        var key: String = "",
        @SerializedName("money")
        var money: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("value")
        var value: String = "",
        @SerializedName("formatDate")
        var formatDate: String = "",

        @SerializedName("hasSelect")
        var hasSelect: Boolean = false,
        @SerializedName("childList")
        var childList: ArrayList<StatisticsItem> = arrayListOf()
)

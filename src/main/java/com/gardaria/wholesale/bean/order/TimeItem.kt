/*
 * A selectable time range with start, finish and title strings. Every field has a default, so
 * absent JSON keys keep "" or false.
 */
package com.gardaria.wholesale.bean.order

import com.google.gson.annotations.SerializedName

data class TimeItem(
    @SerializedName("finish_time")
    var finishTime: String = "",
    @SerializedName("start_time")
    var startTime: String = "",
    @SerializedName("isSelect")
    var isSelect: Boolean = false,
    @SerializedName("title")
    var title: String = ""
)

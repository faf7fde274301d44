/*
 * Maps JSON paging fields; total is a string, while count, current and size are integers
 * defaulting to zero.
 */
package com.gardaria.wholesale.bean.after

import com.google.gson.annotations.SerializedName

data class PageItem(
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("current")
    var current: Int = 0,
    @SerializedName("size")
    var size: Int = 0,
    @SerializedName("total")
    var total: String = ""
)

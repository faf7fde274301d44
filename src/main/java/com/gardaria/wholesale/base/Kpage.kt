/*
 * Gson-mapped paging block of a list response; count and total_pages are ints, while current, size
 * and total are strings.
 */
package com.gardaria.wholesale.base

import com.google.gson.annotations.SerializedName

data class Kpage(@SerializedName("count") var count: Int = 0,
                 @SerializedName("current") var current: String = "",
                 @SerializedName("size") var size: String = "", @SerializedName("total") var total: String = "",
                 @SerializedName("total_pages") var total_pages: Int = 0)

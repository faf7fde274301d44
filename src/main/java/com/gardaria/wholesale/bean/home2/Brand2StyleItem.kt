package com.gardaria.wholesale.bean.home2

import com.google.gson.annotations.SerializedName

/**
 * One brand icon; id opens the brand page.
 */
data class Brand2StyleItem(
    @SerializedName("id") var id: String = "",
    @SerializedName("picUrl") var picUrl: String = ""
)

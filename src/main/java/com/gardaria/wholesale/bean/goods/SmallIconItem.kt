/*
 * Holds an icon's picture URL with its width and height, as read by Gson from JSON.
 */
package com.gardaria.wholesale.bean.goods

import com.google.gson.annotations.SerializedName

data class SmallIconItem(
    @SerializedName("height") var height: Int = 0,
    @SerializedName("pic_url") var picUrl: String = "",
    @SerializedName("width") var width: Int = 0
)

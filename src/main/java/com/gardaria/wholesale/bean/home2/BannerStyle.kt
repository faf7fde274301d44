package com.gardaria.wholesale.bean.home2

import com.google.gson.annotations.SerializedName

/**
 * Link block of the home page: banners, buttons and category icons share this shape and are told
 * apart by mark. delayTime is in seconds; 0 keeps the banner's own timing.
 */
data class BannerStyle(
    @SerializedName("mark") var mark: String = "",
    @SerializedName("delayTime") var delayTime: Int = 0,
    @SerializedName("list") var list: ArrayList<LinkItem> = arrayListOf()
)

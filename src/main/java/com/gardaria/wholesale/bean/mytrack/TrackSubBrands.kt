package com.gardaria.wholesale.bean.mytrack

/**
 * A brand group of viewed goods; goods_list may be null, and hasSelect is mutable
 * selection state.
 */
data class TrackSubBrands(
    val goods_list: ArrayList<TrackGoodsSubList>? = ArrayList(),
    val brand_id: String = "",  // 品牌id
    val id: String = "",
    val brand_name: String = "",
    val brand_image: String = "",
    var hasSelect: Boolean = false
)

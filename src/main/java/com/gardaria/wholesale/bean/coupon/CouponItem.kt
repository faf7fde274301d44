/*
 * Maps one coupon from JSON with Gson, keeping start and end times in both full and short string
 * forms. Every parameter has a default, so a no-arg constructor exists and absent keys keep those
 * defaults.
 */
package com.gardaria.wholesale.bean.coupon

import com.gardaria.wholesale.bean.goods.GoodsListParamsItem
import com.google.gson.annotations.SerializedName

/**
 * hasShowDetail is the only var, so it can be changed after parsing; it is still read from JSON
 * under the same key.
 */
data class CouponItem(
    @SerializedName("et")
    val et: String = "",//结束时间
    @SerializedName("et_short")
    val etShort: String = "",//截止短标
    @SerializedName("id")
    val id: String = "",
    @SerializedName("info")
    val info: CouponInfo? = null,
    @SerializedName("st")
    val st: String = "",//开始时间
    @SerializedName("st_short")
    val stShort: String = "",//开始短标
    @SerializedName("state_img")
    val state_img: String = "",//状态图
    @SerializedName("state")
    val state: CouponEnumItem? = null,
    @SerializedName("useInfo")
    val useInfo: UseInfo? = null,
    @SerializedName("goods_list_params")
    val goodsListParams: GoodsListParamsItem? = null,
    @SerializedName("hasShowDetail")
    var hasShowDetail: Boolean = false
)

/*
 * Holds one goods entry as plain data; every field except id and hasSelect is nullable and
 * defaults to an empty string, empty list or zero.
 */
package com.gardaria.wholesale.bean.mytrack

import com.gardaria.wholesale.bean.home.SkuInfo

/**
 * hasSelect is the only mutable field, and as a constructor property it takes part in equals and
 * hashCode, so toggling it changes equality.
 */
data class TrackGoodsSubList(
    val goods_busnumber: String? = "",  // 货号
    val busnumber: String? = "",
    val goods_id: String? = "",  // 商品id
    val goods_image: String? = "",
    val image: String? = "",
    val goods_name: String? = "",
    val goods_sku: List<SkuInfo?>? = emptyList(),
    val gpid: String? = "",  // 商品属性对应价格表id
    val id: String = "",  // 我的足迹id
    val model_number: String? = "",  // 商品型号
    val sku: List<SkuInfo?>? = emptyList(),  // 商品属性
    val time: String? = "",
    val title: String? = "",
    val view_time: String? = "",
    val view_time2: Int? = 0,
    var hasSelect: Boolean = false
)

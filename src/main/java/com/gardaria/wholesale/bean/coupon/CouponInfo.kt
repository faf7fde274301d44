/*
 * Holds one coupon's JSON description, mapped to fields by Gson keys. The model, pf and type
 * fields reuse CouponEnumItem entries.
 */
package com.gardaria.wholesale.bean.coupon

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin generates a no-argument constructor. The enum entries start
 * as null and show3 starts as an empty list.
 */
data class CouponInfo(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("isfree")
    val isfree: Int = 0,
    @SerializedName("ispay")
    val ispay: Int = 0,
    @SerializedName("model")
    val model: CouponEnumItem? = null,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("pf")
    val pf: CouponEnumItem? = null,
    @SerializedName("rem")
    val rem: String = "",
    @SerializedName("remarks")
    val remarks: String = "",
    @SerializedName("show")
    val show: String = "",
    @SerializedName("show2")
    val show2: String = "",
    @SerializedName("show3")
    val show3: List<String> = emptyList(),
    @SerializedName("type")
    val type: CouponEnumItem? = null
)

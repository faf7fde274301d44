/*
 * Holds customer service contact data read from JSON by Gson, each property bound to its
 * snake_case key through SerializedName.
 */
package com.gardaria.wholesale.bean.member

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves an empty string.
 */
data class CustomerService(
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("sub_title")
    val subTitle: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("weixin_number")
    val weixinNumber: String = "",
    @SerializedName("weixin_qr_code")
    val weixinQrCode: String = "",
    @SerializedName("weixin_qr_code_title")
    val weixinQrCodeTitle: String = ""
)

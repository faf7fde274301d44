/*
 * Holds service details as Gson reads them from JSON; because every parameter has a default, the
 * class gets a no-argument constructor, so missing keys keep these empty defaults.
 */
package com.gardaria.wholesale.bean.member

import com.gardaria.wholesale.bean.im.Hxcustomser
import com.google.gson.annotations.SerializedName

data class ServiceInfo(
    @SerializedName("address")
    val address: String = "",
    @SerializedName("customer_service")
    val customerService: List<CustomerService> = listOf(),
    @SerializedName("goods_count")
    val goodsCount: Int = 0,
    @SerializedName("hxcustomser")
    val hxcustomser: Hxcustomser = Hxcustomser(),
    @SerializedName("image")
    val image: String = "",
    @SerializedName("introduction")
    val introduction: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("work_time")
    val workTime: String = ""
)

/*
 * Holds one book order as Gson reads it from JSON, with each snake_case key bound to a property by
 * @SerializedName. Money, counts, times and state all arrive as strings, and each order carries
 * its goods lines and customer.
 */
package com.gardaria.wholesale.bean.book

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so Gson
 * can build the object and any key missing from the JSON keeps its empty string, empty list or new
 * ClientInfo.
 */
data class BookOrderItem(
        @SerializedName("cancel_time") var cancelTime: String = "",
        @SerializedName("no") var no: String = "",
        @SerializedName("create_time") var createTime: String = "",
        @SerializedName("customer_id") var customerId: String = "",
        @SerializedName("generated_time") var generatedTime: String = "",
        @SerializedName("goods_money") var goodsMoney: String = "",
        @SerializedName("goods_number") var goodsNumber: String = "",
        @SerializedName("id") var id: String = "",
        @SerializedName("install_money") var installMoney: String = "",
        @SerializedName("member_id") var memberId: String = "",
        @SerializedName("money") var money: String = "",
        @SerializedName("print_count") var printCount: String = "",
        @SerializedName("print_time") var printTime: String = "",
        @SerializedName("state") var state: String = "",
        @SerializedName("state_name") var stateName: String = "",
        @SerializedName("time") var time: String = "",
        @SerializedName("update_time") var updateTime: String = "",
        @SerializedName("order_goods") var order_goods: List<BookOrderGoods> = listOf(),
        @SerializedName("customer") var customer: ClientInfo? = ClientInfo()
)

/*
 * Holds one goods record for Gson, with every field a string read from the JSON key of the same
 * name and empty until set.
 */
package com.gardaria.wholesale.bean.im

import com.google.gson.annotations.SerializedName

data class EaseGoodsInfo(
    @SerializedName(value = "goods_id")
    var goods_id: String = "",
    @SerializedName(value = "title")
    var title: String = "",
    @SerializedName(value = "item_sn")
    var item_sn: String = "",
    @SerializedName(value = "std")
    var std: String = "",
    @SerializedName(value = "price")
    var price: String = "",
    @SerializedName(value = "image")
    var image: String = ""
)

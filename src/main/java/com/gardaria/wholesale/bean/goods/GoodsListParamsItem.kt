/*
 * Gson-mapped item pairing a title with a coupon id, both defaulting to empty strings.
 */
package com.gardaria.wholesale.bean.goods

import com.google.gson.annotations.SerializedName

data class GoodsListParamsItem(
        @SerializedName("title")
        var title: String = "",
        @SerializedName("deng2022_coupon_id")
        var deng2022_coupon_id: String = ""
)

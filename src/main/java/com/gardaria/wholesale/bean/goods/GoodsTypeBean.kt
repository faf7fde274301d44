/*
 * Response wrapper that Gson fills from the keys data, domsg and msgcode, with a list of
 * GoodsTypeData entries; every field has a default, so missing keys leave empty values.
 */
package com.gardaria.wholesale.bean.goods

import com.google.gson.annotations.SerializedName

data class GoodsTypeBean(
    @SerializedName("data")
    var `data`: List<GoodsTypeData> = listOf(),
    @SerializedName("domsg")
    var domsg: String = "",
    @SerializedName("msgcode")
    var msgcode: Int = 0
    ) {
    /**
     * hasSelect is a mutable flag kept next to key, name and value, and defaults to false.
     */
    data class GoodsTypeData(
        @SerializedName("key")
    var key: String = "",
        @SerializedName("name")
    var name: String = "",
        @SerializedName("value")
    var value: String = "",
        @SerializedName("hasSelect")
    var hasSelect: Boolean = false )
}

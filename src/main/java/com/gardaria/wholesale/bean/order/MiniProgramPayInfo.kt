/*
 * Gson-mapped response whose data object holds four strings: path, url, original_id and time_out.
 */
package com.gardaria.wholesale.bean.order

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

data class MiniProgramPayInfo(
    val data: MiniProgramData
) : KBaseBean() {

    /**
     * All four fields default to empty strings, so any key absent from the JSON stays "" rather
     * than null.
     */
    data class MiniProgramData(
        @SerializedName("path")
        var path: String = "",
        @SerializedName("url")
        var url: String = "",
        @SerializedName("original_id")
        var original_id: String = "",
        @SerializedName("time_out")
        var time_out: String = ""
    )

}

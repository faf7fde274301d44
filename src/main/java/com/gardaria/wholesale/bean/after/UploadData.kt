/*
 * Maps a response whose data gives an item's integer type, path and url, defaulting to zero or
 * empty when absent.
 */
package com.gardaria.wholesale.bean.after

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

class UploadData(val data: UploadItem) : KBaseBean() {
    data class UploadItem(
        @SerializedName("type")
        var type: Int = 0,
        @SerializedName("path")
        var path: String = "",
        @SerializedName("url")
        var url: String = ""
    )
}

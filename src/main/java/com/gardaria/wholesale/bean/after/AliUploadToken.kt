/*
 * Wraps an upload-token response on KBaseBean. Gson maps the capitalized JSON keys VideoId,
 * UploadAddress, RequestId and UploadAuth, plus lowercase userId, onto AliUploadData's properties.
 */
package com.gardaria.wholesale.bean.after

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

class AliUploadToken(
        val data: AliUploadData
) : KBaseBean() {

    /**
     * Because every parameter has a default, Gson can use the no-argument constructor, so keys
     * missing from the JSON stay empty strings.
     */
    data class AliUploadData(
            @SerializedName("VideoId")
            var videoId: String = "",
            @SerializedName("UploadAddress")
            var uploadAddress: String = "",
            @SerializedName("RequestId")
            var RequestId: String = "",
            @SerializedName("UploadAuth")
            var uploadAuth: String = "",
            @SerializedName("userId")
            var userId: String = ""
    )
}

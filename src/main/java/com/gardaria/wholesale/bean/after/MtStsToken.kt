/*
 * Maps a response whose data object carries upload credentials and destination: key pair, bucket,
 * endpoint, expiration, object prefix and name, security token and file path.
 */
package com.gardaria.wholesale.bean.after

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

class MtStsToken(val data: MtStsData) : KBaseBean() {
    /**
     * All fields default to an empty string, so a key missing from the JSON leaves its field empty
     * rather than null.
     */
    data class MtStsData(
        @SerializedName("accessKeyId")
        var accessKeyId: String = "",
        @SerializedName("accessKeySecret")
        var accessKeySecret: String = "",
        @SerializedName("bucketName")
        var bucketName: String = "",
        @SerializedName("endPoint")
        var endPoint: String = "",
        @SerializedName("expiration")
        var expiration: String = "",
        @SerializedName("objectPrefix")
        var objectPrefix: String = "",
        @SerializedName("objectName")
        var objectName: String = "",
        @SerializedName("securityToken")
        var securityToken: String = "",
        @SerializedName("filePath")
        var filePath:String = ""
    )

}

package com.gardaria.wholesale.bean.im

import com.google.gson.annotations.SerializedName

/**
 * Temporary OSS credentials for one IM file upload: the key pair and security token, the endpoint
 * and bucket, the object key to write, and fileInfo, the file's info as the IM side will show it
 * (an upload without it is reported as failed). Same credential fields as MtStsToken.MtStsData,
 * which has a prefix/name pair instead of one object key.
 */
data class StsToken(@field:SerializedName("accessKeyId")
                    var accessKeyId: String = "",
                    @field:SerializedName("accessKeySecret")
                    var accessKeySecret: String = "",
                    @field:SerializedName("securityToken")
                    var securityToken: String = "",
                    @field:SerializedName("endPoint")
                    var endPoint: String = "",
                    @field:SerializedName("bucketName")
                    var bucketName: String = "",
                    @field:SerializedName("objectKey")
                    var objectKey: String = "",
                    @field:SerializedName("fileInfo")
                    var fileInfo: FileInfo? = null)

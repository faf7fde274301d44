/*
 * Maps a file attachment's JSON record onto Kotlin properties by Gson field names, including
 * full-size and small image descriptions.
 */
package com.gardaria.wholesale.bean.im

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-argument constructor exists; file length is kept as a
 * string.
 */
data class FileInfo(@field:SerializedName("file_length")
                    var fileLength: String = "",
                    @field:SerializedName("fileurl")
                    var fileurl: String = "",
                    @field:SerializedName("image")
                    var image: ImageInfo? = ImageInfo(),
                    @field:SerializedName("origin_name")
                    var originName: String = "",
                    @field:SerializedName("small_image")
                    var smallImage: ImageInfo? = ImageInfo())

/*
 * Maps a JSON pair of integer type and string value.
 */
package com.gardaria.wholesale.bean.after

import com.google.gson.annotations.SerializedName

data class ReasonEvidence(
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("value")
    var value: String = ""
)

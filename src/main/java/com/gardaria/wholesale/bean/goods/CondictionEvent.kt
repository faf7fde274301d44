/*
 * An event that pairs a nullable type with a position and a JSONArray payload.
 */
package com.gardaria.wholesale.bean.goods

import com.google.gson.annotations.SerializedName
import org.json.JSONArray

/**
 * If not given, position is -1 and json is an empty array.
 */
data class CondictionEvent(
        @SerializedName("type")
        var type: String? = "",

        @SerializedName("position")
        var position: Int = -1,

        @SerializedName("json")
        var json: JSONArray = JSONArray()
)

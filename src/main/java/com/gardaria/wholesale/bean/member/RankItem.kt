/*
 * Describes one ranking entry, with every field, ranking and ismyself included, kept as a string
 * bound to its JSON key.
 */
package com.gardaria.wholesale.bean.member

import com.google.gson.annotations.SerializedName

data class RankItem(
    @SerializedName("autharea")
    var autharea: String = "",
    @SerializedName("headimg")
    var headimg: String = "",
    @SerializedName("ismyself")
    var ismyself: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("ranking")
    var ranking: String = ""
)

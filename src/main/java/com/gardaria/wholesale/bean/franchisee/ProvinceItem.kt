/*
 * Describes a region entry whose id, name and topid are bound by Gson to JSON keys of the same
 * names.
 */
package com.gardaria.wholesale.bean.franchisee

import com.google.gson.annotations.SerializedName

data class ProvinceItem(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("topid")
        var topid: String = ""
)

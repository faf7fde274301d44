/*
 * Holds the ids, token and nested user profile of one record, mapped by Gson from its JSON keys.
 */
package com.gardaria.wholesale.bean.im

import com.google.gson.annotations.SerializedName

/**
 * Unlike FileInfo's images, user is non-nullable and defaults to a new ImUserInfo; user_id keeps
 * its JSON key's spelling.
 */
data class Hxcustomser(@field:SerializedName("customerid")
                       var customerid: String = "",
                       @field:SerializedName("easemobid")
                       var easemobid: String = "",
                       @field:SerializedName("token")
                       var token: String = "",
                       @field:SerializedName("user")
                       var user: ImUserInfo = ImUserInfo(),
                       @field:SerializedName("uuid")
                       var uuid: String = "",
                       @field:SerializedName("user_id")
                       var user_id: String = "")

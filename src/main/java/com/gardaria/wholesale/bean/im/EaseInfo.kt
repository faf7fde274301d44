/*
 * Wraps a response whose data field holds one member's record, which Gson reads into EaseInfoData;
 * the class also inherits what KBaseBean provides.
 */
package com.gardaria.wholesale.bean.im

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

class EaseInfo(val data: EaseInfoData) : KBaseBean() {

    /**
     * Every field has a default, so this class gains a no-argument constructor; membertype is a
     * nested enum/name object that defaults to two empty strings.
     */
    data class EaseInfoData(
        @SerializedName(value = "customerid")
        var customerid: String = "",
        @SerializedName(value = "easemobid")
        var easemobid: String = "",
        @SerializedName(value = "headurl")
        var headurl: String = "",
        @SerializedName(value = "memberid")
        var memberid: String = "",
        @SerializedName(value = "membertype")
        var membertype: EnumItem = EnumItem("", ""),
        @SerializedName(value = "nickname")
        var nickname: String = "",
        @SerializedName(value = "onlinetime")
        var onlinetime: String = ""
    )

}

/*
 * Models a single-object response whose data holds bank account and money strings, each bound to
 * its JSON key by Gson SerializedName.
 */
package com.gardaria.wholesale.bean.maintain

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

class MaintainBankInfo(val data: MaintainBankInfoData) : KBaseBean() {
    /**
     * All parameters default to empty strings, giving a no-argument constructor, so missing keys
     * stay empty.
     */
    data class MaintainBankInfoData(
        @SerializedName("bankaccountline")
        var bankaccountline: String = "",
        @SerializedName("bankaccountname")
        var bankaccountname: String = "",
        @SerializedName("bankaccountnumber")
        var bankaccountnumber: String = "",
        @SerializedName("deng")
        var deng: String = "",
        @SerializedName("money")
        var money: String = ""
    )
}

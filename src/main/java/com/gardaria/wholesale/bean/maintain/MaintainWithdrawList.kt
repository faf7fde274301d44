/*
 * Holds a list of records that Gson fills from JSON, each with bank account fields, an amount, a
 * creation time, a state and free text, under a KListBaseBean parent.
 */
package com.gardaria.wholesale.bean.maintain

import com.gardaria.wholesale.base.KListBaseBean
import com.gardaria.wholesale.bean.im.EnumItem
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class MaintainWithdrawList(
    val data: ArrayList<MaintainWithdrawItem>
) : KListBaseBean() {

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a key
     * absent from the JSON keeps its empty string or new EnumItem.
     */
    data class MaintainWithdrawItem(
        @SerializedName("bankaccountline")
        var bankaccountline: String = "",
        @SerializedName("bankaccountname")
        var bankaccountname: String = "",
        @SerializedName("bankaccountnumber")
        var bankaccountnumber: String = "",
        @SerializedName("createtime")
        var createtime: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("info")
        var info: String = "",
        @SerializedName("money")
        var money: String = "",
        @SerializedName("state")
        var state: EnumItem = EnumItem(),
        @SerializedName("txt")
        var txt: String = ""
    )

}

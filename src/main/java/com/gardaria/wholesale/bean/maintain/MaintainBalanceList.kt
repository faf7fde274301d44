/*
 * Models a list response whose data array holds balance rows; each row binds JSON keys, via Gson
 * SerializedName, to string fields and to EnumItem fields for state and type.
 */
package com.gardaria.wholesale.bean.maintain

import com.gardaria.wholesale.base.KListBaseBean
import com.gardaria.wholesale.bean.im.EnumItem
import com.google.gson.annotations.SerializedName

class MaintainBalanceList(val data: ArrayList<MaintainBalanceItem>) : KListBaseBean() {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent
     * from the JSON keep these defaults.
     */
    data class MaintainBalanceItem(
        @SerializedName("completetime")
        var completetime: String = "",
        @SerializedName("contacts")
        var contacts: String = "",
        @SerializedName("detailedInfo")
        var detailedInfo: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("price")
        var price: String = "",
        @SerializedName("state")
        var state: EnumItem = EnumItem(),
        @SerializedName("type")
        var type: EnumItem = EnumItem()
    )
}

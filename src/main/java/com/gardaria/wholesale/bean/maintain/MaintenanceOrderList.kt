/*
 * Holds a list of order records read from JSON with Gson; each keeps its time, number, id and
 * price as strings and its state and type as EnumItem values.
 */
package com.gardaria.wholesale.bean.maintain

import com.gardaria.wholesale.base.KListBaseBean
import com.gardaria.wholesale.bean.im.EnumItem
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class MaintenanceOrderList(
    val data: ArrayList<MaintenanceOrderItem>
) : KListBaseBean() {

    /**
     * Keys missing from the JSON leave the defaults: empty strings and new EnumItem objects.
     */
    data class MaintenanceOrderItem(
        @SerializedName("createtime")
        var createtime: String = "",
        @SerializedName("orderNumber")
        var orderNumber: String = "",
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

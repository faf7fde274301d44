/*
 * Wraps a list of price options read with Gson, each holding an id, text, a price string and a
 * flag.
 */
package com.gardaria.wholesale.bean.maintain

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class MaintenancePriceList(
    val data: ArrayList<MtPriceItem>
) : KBaseBean() {

    /**
     * An absent isSelect key leaves the flag false.
     */
    data class MtPriceItem(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("info")
        var info: String = "",
        @SerializedName("price")
        var price: String = "",
        @SerializedName("isSelect")
        var isSelect:Boolean=false
    )

}

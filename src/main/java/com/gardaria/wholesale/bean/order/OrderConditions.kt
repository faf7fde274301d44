/*
 * Gson-mapped response wrapping a nullable data object that holds a TimeItem list and an
 * OrderState list.
 */
package com.gardaria.wholesale.bean.order

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

data class OrderConditions(
    val data: OrderConditionsData?
) : KBaseBean() {
    /**
     * Both lists default to empty, so a missing key yields an empty list instead of null.
     */
    data class OrderConditionsData(
        @SerializedName("time")
        var timeList: ArrayList<TimeItem> = ArrayList(),
        @SerializedName("orderState")
        var stateList: ArrayList<OrderState> = ArrayList()
    )
}

/*
 * Holds an optional OrderState and a TimeItem, serialized under order_state and order_time.
 */
package com.gardaria.wholesale.bean.order

import com.google.gson.annotations.SerializedName

class OrderFilterParams (
    @SerializedName("order_state")
    var orderState: OrderState? = null,
    @SerializedName("order_time")
    var orderTime: TimeItem = TimeItem()
){

}

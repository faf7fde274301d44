/*
 * Models a withdrawal response whose data object Gson fills from the keys deng, sum and money,
 * each kept as a string that defaults to empty.
 */
package com.gardaria.wholesale.bean.maintain

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

data class MaintainWithdraw(val data : MtWithDrawData):KBaseBean() {
    data class MtWithDrawData(@SerializedName("deng")
                             var deng: String = "",
                              @SerializedName("sum")
                              var sum: String = "",
                              @SerializedName("money")
                              var money: String = ""
                              )


}

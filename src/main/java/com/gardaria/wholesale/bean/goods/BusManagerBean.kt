/*
 * A paged response: a list of contact entries, each with a nickname, phone and wxnumber, plus its
 * PageItem.
 */
package com.gardaria.wholesale.bean.goods

import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.bean.after.PageItem
import com.google.gson.annotations.SerializedName

class BusManagerBean(val data: List<Data>, val page: PageItem) : KBaseBean() {
    /**
     * Every field defaults to an empty string, which also gives the class a no-argument
     * constructor.
     */
    data class Data(
            @SerializedName("nickname")
            var nickname: String = "",
            @SerializedName("phone")
            var phone: String = "",
            @SerializedName("wxnumber")
            var wxnumber: String = ""
    )
}

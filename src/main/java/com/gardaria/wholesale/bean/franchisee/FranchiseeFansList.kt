/*
 * Holds a list of fan records. Every field, including the counts and id, is a nullable String
 * defaulting to empty, so numbers are kept as text.
 */
package com.gardaria.wholesale.bean.franchisee

import com.gardaria.wholesale.base.KListBaseBean

class FranchiseeFansList(var data: ArrayList<FranchiseeFansItem>) : KListBaseBean() {
    data class FranchiseeFansItem(
            val count_cart: String? = "",
            val count_fav: String? = "",
            val count_order: String? = "",
            val id: String? = "",
            val login_times: String? = "",
            val nickname: String? = "",
            val username: String? = ""
    )
}

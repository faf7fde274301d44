/*
 * Wraps a mutable list of recent entries in a KListBaseBean subclass; the nested entry type
 * describes one goods item.
 */
package com.gardaria.wholesale.bean.franchisee

import com.gardaria.wholesale.base.KListBaseBean
import com.gardaria.wholesale.bean.home.SkuInfo

import java.util.ArrayList

class FansRecentList(var data: ArrayList<FansRecentItem>) : KListBaseBean() {


    /**
     * Each field is nullable but defaults to an empty string or empty list, so any field left out
     * reads as empty.
     */
    data class FansRecentItem(
        val goods_id: String? = "",
        val model_number: String? = "",
        val sku: List<SkuInfo>? = emptyList(),
        val time: String? = "",
        val title: String? = ""
    )
}

package com.gardaria.wholesale.bean.sort

import com.gardaria.wholesale.base.KListBaseBean
import com.google.gson.annotations.SerializedName

/**
 * One page of goods that can be added to the sort set; KListBaseBean supplies msgcode, domsg and
 * page.
 */
data class SortChooseGoodsListBean(
    @SerializedName("data") var data: ArrayList<SortChooseItem> = arrayListOf()
) : KListBaseBean()

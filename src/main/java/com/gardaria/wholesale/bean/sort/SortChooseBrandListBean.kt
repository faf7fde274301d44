package com.gardaria.wholesale.bean.sort

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Brands that can be added to the sort set, grouped under index keys (the side index shows the
 * keys in list order).
 */
data class SortChooseBrandListBean(
    @SerializedName("data") var data: ArrayList<SortBrandItem> = arrayListOf()
) : KBaseBean() {

    /**
     * One index key and the brands under it.
     */
    data class SortBrandItem(
        @SerializedName("key") var key: String = "",
        @SerializedName("list") var list: ArrayList<SortChooseItem> = arrayListOf()
    )
}

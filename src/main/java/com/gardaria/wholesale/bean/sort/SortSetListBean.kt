package com.gardaria.wholesale.bean.sort

import com.gardaria.wholesale.base.KListBaseBean
import com.google.gson.annotations.SerializedName

/**
 * One page of the dealer's sort set; KListBaseBean supplies msgcode, domsg and page.
 */
data class SortSetListBean(
    @SerializedName("data") var data: ArrayList<SortSetItem> = arrayListOf()
) : KListBaseBean() {

    /**
     * One entry of the sort set: id is sent to pin, unpin or delete it, sorttarget and image are
     * shown, and btnType "0" means it is not pinned.
     */
    data class SortSetItem(
        @SerializedName("id") var id: String = "",
        @SerializedName("sorttarget") var sorttarget: String = "",
        @SerializedName("image") var image: String = "",
        @SerializedName("btnType") var btnType: String = ""
    )
}

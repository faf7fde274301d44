/*
 * Gson response wrapper built on KBaseBean. Its data holds association entries, each carrying only
 * a title.
 */
package com.gardaria.wholesale.bean.goods

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

data class GoodsAssociation(val data: ArrayList<GoodsAssociationData>) : KBaseBean() {

    data class GoodsAssociationData(
            @SerializedName("title")
            var title: String = ""
    )
}

/*
 * Describes a Gson-read JSON list of goods: ImGoods extends KListBaseBean and holds the entries
 * under "data", and each nested ImGoodsList maps one goods record by its @SerializedName keys.
 */
package com.gardaria.wholesale.bean.im

import com.gardaria.wholesale.base.KListBaseBean
import com.gardaria.wholesale.bean.home.SkuInfo
import com.google.gson.annotations.SerializedName

/**
 * Gson fills data from the JSON "data" array, one ImGoodsList per element, kept in array order.
 */
class ImGoods(
    val data: ArrayList<ImGoodsList>
) : KListBaseBean() {

    /**
     * Every property has a default, so Kotlin emits a no-argument constructor that Gson uses; keys
     * missing from the JSON keep "" or an empty SKU list, and prices stay as unparsed strings.
     */
    data class ImGoodsList(

        @SerializedName("brandid")
        var brandid: String = "",
        @SerializedName("brandname")
        var brandname: String = "",
        @SerializedName("busnumber")
        var busnumber: String = "",
        @SerializedName("cost")
        var cost: String = "",
        @SerializedName("goodsid")
        var goodsid: String = "",
        @SerializedName("goodsname")
        var goodsname: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("image")
        var image: String = "",
        @SerializedName("member_moneyname")
        var memberMoneyname: String = "",
        @SerializedName("member_price")
        var memberPrice: String = "",
        @SerializedName("money_name")
        var moneyName: String = "",
        @SerializedName("price")
        var price: String = "",
        @SerializedName("save_money")
        var saveMoney: String = "",
        @SerializedName("skuvalue")
        var skuvalue: List<SkuInfo> = listOf(),
        @SerializedName("sortid")
        var sortid: String = "",
        @SerializedName("sortname")
        var sortname: String = "",
        @SerializedName("extjson")
        var extjson:String = "",
        @SerializedName("subtitle")
        var subtitle:String = ""

    )
}

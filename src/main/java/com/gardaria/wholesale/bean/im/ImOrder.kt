/*
 * Models an order list read from JSON through Gson's SerializedName keys. ImOrder wraps the
 * orders, each ImOrderList holds one order's header plus its goods lines, and each ListOrderGoods
 * describes one purchased item with its SKU specs. The classes hold only data and no logic.
 */
package com.gardaria.wholesale.bean.im

import com.gardaria.wholesale.base.KListBaseBean
import com.gardaria.wholesale.bean.home.SkuInfo
import com.google.gson.annotations.SerializedName

/**
 * Unlike the nested classes, data has no default value, so building ImOrder in code requires
 * passing the order list explicitly.
 */
class ImOrder(val data: ArrayList<ImOrderList>) : KListBaseBean() {

    /**
     * Every property has a default, so Kotlin also generates a no-argument constructor; money and
     * time arrive as strings and need parsing before arithmetic or sorting.
     */
    data class ImOrderList(
            @SerializedName("consignee")
            var consignee: String = "",//收货人
            @SerializedName("listordergoods")
            var listordergoods: List<ListOrderGoods> = listOf(),
            @SerializedName("orderid")
            var orderid: String = "",//订单id
            @SerializedName("ordermoney")
            var ordermoney: String = "",//订单金额
            @SerializedName("ordernumber")
            var ordernumber: String = "",//订单号
            @SerializedName("orderstate")
            var orderstate: EnumItem = EnumItem(),//订单状态
            @SerializedName("ordertime")
            var ordertime: String = "",//下单时间
            @SerializedName("extjson")
            var extjson: String = "",
            @SerializedName("source")
            var source: EnumItem = EnumItem()
    )

    /**
     * number, price and sumprice are strings, so any quantity or total calculation must parse them
     * first.
     */
    data class ListOrderGoods(
            @SerializedName("busnumber")
            var busnumber: String = "",//商品货号
            @SerializedName("goodsname")
            var goodsname: String = "",//商品名
            @SerializedName("image")
            var image: String = "", //商品图
            @SerializedName("number")
            var number: String = "",//商品购买数量
            @SerializedName("ordergoodsstate")
            var ordergoodsstate: EnumItem = EnumItem(),//商品状态
            @SerializedName("price")
            var price: String = "",//商品单价
            @SerializedName("skuvalue")
            var skuvalue: List<SkuInfo> = listOf(),//商品规格
            @SerializedName("sumprice")
            var sumprice: String = ""  //小计价格
    )

}

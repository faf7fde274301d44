/*
 * Holds one goods line of a book order as mutable properties that Gson fills from snake_case JSON
 * keys, and lets callers copy it through clone. The copy is shallow. Reassigning a property on one
 * object leaves the other unchanged, but both objects share the same images list, sku list and
 * other_info instance.
 */
package com.gardaria.wholesale.bean.book

import com.gardaria.wholesale.bean.goods.OtherInfo
import com.gardaria.wholesale.bean.home.SkuInfo
import com.google.gson.annotations.SerializedName

/**
 * The class is open and Cloneable, so subclasses inherit clone. Without Cloneable, Object.clone
 * would throw CloneNotSupportedException.
 */
open class BookOrderGoods : Cloneable{
    @SerializedName("other_info")
    var other_info: OtherInfo? = null

    @SerializedName("brand_id")
    var brandId: String = ""

    @SerializedName("brand_name")
    var brandName: String = ""

    @SerializedName("busnumber")
    var busnumber: String = ""

    /**
     * Unlike the other strings, createTime, id, orderId and updateTime are nullable, so readers
     * must handle null for these four.
     */
    @SerializedName("create_time")
    var createTime: String? = ""

    @SerializedName("goods_id")
    var goodsId: String = ""

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("images")
    var images: List<String> = listOf()

    @SerializedName("install_money")
    var installMoney: String = ""

    @SerializedName("install_money_point")
    var installMoneyPoint: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("number")
    var number: String = ""

    @SerializedName("order_id")
    var orderId: String? = ""

    @SerializedName("price")
    var price: String = ""

    @SerializedName("sku")
    var sku: List<SkuInfo> = listOf()

    @SerializedName("sum_install_money")
    var sumInstallMoney: String = ""

    @SerializedName("sum_price")
    var sumPrice: String = ""

    @SerializedName("update_time")
    var updateTime: String? = ""

    @SerializedName("goods_cost_price")
    var goodsCostPrice: String = ""

    @SerializedName("goods_min_buy_number")
    var goodsMinBuyNumber: String = ""

    @SerializedName("goods_min_buy_number_dealer")
    var goodsMinBuyNumberDealer: String = ""

    @SerializedName("goods_price")
    var goodsPrice: String = ""

    @SerializedName("goods_quantity")
    var goodsQuantity: String = ""

    @SerializedName("goods_type")
    var goodsType: String = ""

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): BookOrderGoods {
        // Object.clone returns an object of the runtime class, so this cast also succeeds for
        // subclass instances.
        return super.clone() as BookOrderGoods
    }

}

/*
 * Holds a list of installation orders, with the list fields it inherits from KListBaseBean. Each
 * order carries an Address and a list of OrderGoods lines. Every field is a nullable String or
 * list with an empty default, so amounts, counts and times stay as text that callers must parse
 * and null-check.
 */
package com.gardaria.wholesale.bean.franchisee

import com.gardaria.wholesale.base.KListBaseBean
import com.gardaria.wholesale.bean.home.SkuInfo

/**
 * @des 工程安装单 列表
 */
class FranchiseeInstallList(
    var data: ArrayList<FranchiseeInstallItem>
) : KListBaseBean() {


    /**
     * Being a data class, equality and copy cover all fourteen properties. address and
     * order_goods_list default to new empty objects, but an explicit null is still allowed.
     */
    data class FranchiseeInstallItem(
        val address: Address? = Address(),
        val consign_money: String? = "", // 总的配送费
        val consignee: String? = "", // 收货人名字
        val id: String? = "", // 工程单id
        val install_money: String? = "", // 总的安装费
        val master_order_id: String? = "",
        val master_order_number: String? = "",
        val money: String? = "", // 总融资钱
        val order_goods_list: ArrayList<OrderGoods>? = ArrayList(), // 子订单商品列表
        val order_number: String? = "", // 订单编号
        val phone: String? = "", // 手机号
        val state: String? = "", // 订单本身的状态
        val time: String? = "", // 申请时间
        val type: String? = "" // 状态 待安装 已安装
    )

    /**
     * Each place level is stored both as a name and as an _id, and nothing here keeps the two in
     * step.
     */
    data class Address(
        val address: String? = "",
        val city: String? = "",
        val city_id: String? = "",
        val country: String? = "",
        val country_id: String? = "",
        val province: String? = "",
        val province_id: String? = "",
        val region: String? = "",
        val region_id: String? = "",
        val town: String? = "",
        val type: String? = ""
    )

    /**
     * Per-line totals such as sumprice and sum_install_money are stored, not computed from price,
     * number or install_money.
     */
    data class OrderGoods(
        val consign_money: String? = "", // 本单的配送费
        val coupons_money: String? = "", // 优惠额
        val goods_id: String? = "", // 商品id
        val image: String? = "", // 图片
        val images: List<String>? = emptyList(), // 商品详情图片
        val install_money: String? = "", // 安装费
        val logistics_name: String? = "", // 物流公司
        val logistics_number: String? = "", // 物流单号
        val logistics_time: String? = "", // 物流时间
        val model_number: String? = "", // 商品编号
        val number: String? = "", // 数量
        val order_goods_id: String? = "", // 子单id
        val order_id: String? = "", // 订单号
        val price: String? = "", // 单价
        val shipped_time: String? = "", // 发货时间
        val sku: List<SkuInfo>? = emptyList(),
        val state: String? = "", // 子订单状态
        val state_name: String? = "", // 子订单状态名字
        val sum_install_money: String? = "", // 总安装费
        val sumprice: String? = "", // 总额

        val title: String? = "" // 标题
    )

}

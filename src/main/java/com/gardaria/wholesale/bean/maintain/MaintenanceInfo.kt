/*
 * Holds the details of one maintenance service order as parsed from JSON by Gson. The outer bean
 * carries a single MaintenanceData under its data property and inherits whatever KBaseBean holds
 * in common. Each field in MaintenanceData has a default value, so Kotlin also generates a
 * no-argument constructor. Gson can use that constructor, which leaves a field at its default when
 * its key is missing from the response.
 */
package com.gardaria.wholesale.bean.maintain

import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.bean.im.EnumItem
import com.google.gson.annotations.SerializedName

/**
 * desc   : 维修服务详情数据
 */
class MaintenanceInfo(val data: MaintenanceData) : KBaseBean() {

    /**
     * Each SerializedName key matches its property name, so a property can be renamed safely only
     * if its annotation keeps the original key. Flags such as canAudit and iswithdraw are plain
     * Ints, not Booleans. Prices and times stay as raw strings, with no number or date parsing.
     * The select list reuses MtPriceItem from MaintenancePriceList, and state and type arrive as
     * EnumItem objects. Because every field is a var, the data can be edited after parsing. The
     * generated equals and hashCode compare all fields, including both lists.
     */
    data class MaintenanceData(
            @SerializedName("address")
            var address: String = "",
            @SerializedName("auditinfo")
            var auditinfo: String = "",
            @SerializedName("audittime")
            var audittime: String = "",
            @SerializedName("booktime")
            var booktime: String = "",
            @SerializedName("booktimeend")
            var booktimeend: String = "",
            @SerializedName("booktimestart")
            var booktimestart: String = "",
            @SerializedName("canAudit")
            var canAudit: Int = 0,
            @SerializedName("canCancel")
            var canCancel: Int = 0,
            @SerializedName("canTake")
            var canTake: Int = 0,
            @SerializedName("city")
            var city: String = "",
            @SerializedName("commonprice")
            var commonprice: String = "",
            @SerializedName("contacts")
            var contacts: String = "",
            @SerializedName("createtime")
            var createtime: String = "",
            @SerializedName("extraprice")
            var extraprice: String = "",
            @SerializedName("extrapriceinfo")
            var extrapriceinfo: String = "",
            @SerializedName("flagReTake")
            var flagReTake: Int = 0,
            @SerializedName("id")
            var id: String = "",
            @SerializedName("images")
            var images: MutableList<String> = mutableListOf(),
            @SerializedName("info")
            var info: String = "",
            @SerializedName("iswithdraw")
            var iswithdraw: Int = 0,
            @SerializedName("masterid")
            var masterid: String = "",
            @SerializedName("masterphone")
            var masterphone: String = "",
            @SerializedName("paymenttime")
            var paymenttime: String = "",
            @SerializedName("phone")
            var phone: String = "",
            @SerializedName("price")
            var price: String = "",
            @SerializedName("province")
            var province: String = "",
            @SerializedName("region")
            var region: String = "",
            @SerializedName("orderNumber")
            var orderNumber: String = "",
            @SerializedName("select")
            var select: MutableList<MaintenancePriceList.MtPriceItem> = mutableListOf(),
            @SerializedName("state")
            var state: EnumItem = EnumItem(),
            @SerializedName("taketime")
            var taketime: String = "",
            @SerializedName("type")
            var type: EnumItem = EnumItem(),
            @SerializedName("withdrawtime")
            var withdrawtime: String = ""
    )
}

/*
 * Models a JSON response read with Gson: a status code and message wrap an optional Data record of
 * a member's profile, which nests a shop address and an audit type. Each property is bound to its
 * JSON key by @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.gardaria.wholesale.bean.promoter

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use; keys absent from the JSON keep these defaults, and data stays null when its key is
 * missing.
 */
data class AuthInfo(
    @SerializedName("msgcode")
    var msgcode: Int = 0,
    @SerializedName("domsg")
    var domsg: String = "",
    @SerializedName("data")
    var `data`: Data? = null
){
    /**
     * Image name lists default to empty ArrayLists and nested objects to empty instances, so a
     * response lacking those keys still yields non-null values.
     */
    data class Data(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("username")
        var username: String = "",
        @SerializedName("memberid")
        var memberid: String = "",
        @SerializedName("nickname")
        var nickname: String = "",
        @SerializedName("comname")
        var comname: String = "",
        @SerializedName("phone")
        var phone: String = "",
        @SerializedName("shopaddress")
        var shopaddress: ShopAddress = ShopAddress(),
        @SerializedName("annualsales")
        var annualsales: String = "",
        @SerializedName("oss_yinye_img_name")
        var oss_yinye_img_name: ArrayList<String> = arrayListOf(),
        @SerializedName("oss_shop_img_name")
        var oss_shop_img_name: ArrayList<String> = arrayListOf(),
        @SerializedName("contacts")
        var contacts: String = "",
        @SerializedName("audittype")
        var audittype: Audittype = Audittype(),
        @SerializedName("failurerem")
        var failurerem: String = ""
    ){
        /**
         * countryId is typed Int while the province, city and region ids are Strings, so changing
         * any of these types changes how Gson parses that key.
         */
        data class ShopAddress(
            @SerializedName("type")
            var type: String = "",
            @SerializedName("country")
            var country: String = "",
            @SerializedName("country_id")
            var countryId: Int = 0,
            @SerializedName("province")
            var province: String = "",
            @SerializedName("province_id")
            var provinceId: String = "",
            @SerializedName("city")
            var city: String = "",
            @SerializedName("city_id")
            var cityId: String = "",
            @SerializedName("region")
            var region: String = "",
            @SerializedName("region_id")
            var regionId: String = "",
            @SerializedName("town")
            var town: String = "",
            @SerializedName("address")
            var address: String = ""
        )

        /**
         * Both values are kept as plain strings; nothing here maps enum onto a Kotlin enum type.
         */
        data class Audittype(
            @SerializedName("enum")
            var enum: String = "",
            @SerializedName("name")
            var name: String = ""
        )
    }
}

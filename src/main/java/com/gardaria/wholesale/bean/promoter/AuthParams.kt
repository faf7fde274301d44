/*
 * Groups the fields of a promoter authorization request, each mapped to a JSON key through Gson's
 * SerializedName, with no logic of its own.
 */
package com.gardaria.wholesale.bean.promoter

import com.google.gson.annotations.SerializedName

data class AuthParams(
    @SerializedName("memberid")
    var memberid: String = "",
    @SerializedName("comname")
    var comname: String = "",
    @SerializedName("contacts")
    var contacts: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("privince")
    var privince: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("region")
    var region: String = "",
    @SerializedName("address")
    var address: String = "",
    @SerializedName("annualsales")
    var annualsales: String = "",
    @SerializedName("oss_yinye_img_name")
    var oss_yinye_img_name: String = "",
    @SerializedName("oss_shop_img_name")
    var oss_shop_img_name: String = ""
) {
}

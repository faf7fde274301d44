/*
 * Holds the fields of one after-sales request as strings. Each SerializedName key matches its
 * property name, so Gson writes every field under that exact key.
 */
package com.gardaria.wholesale.bean.after

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var with an empty-string default, so a caller can construct it with
 * no arguments and set fields one at a time.
 */
class AfterServiceCommitParams(
        @SerializedName("servicetype")
        var servicetype: String = "",//售后类型
        @SerializedName("ordergoodsid")
        var ordergoodsid: String = "",//订单商品id
        @SerializedName("number")
        var number: String = "",//售后数量
        @SerializedName("reason")
        var reason: String = "",//原因
        @SerializedName("reasondetail")
        var reasondetail: String = "",//原因详情
        @SerializedName("images")
        var images: String = "",//图片
        @SerializedName("video")
        var video: String = "",//视频
        @SerializedName("logistics")
        var logistics: String = ""//物流信息
)

/*
 * Holds the home pop-up banner response as Gson-mapped classes: the top-level bean wraps one
 * optional settings object, which carries a list of content items.
 */
package com.gardaria.wholesale.bean.home

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check data, since it has no default.
 */
data class HomePopBanner(
    val data: HomePopData?
) : KBaseBean() {

    /**
     * Every field has a default, so a missing JSON key leaves an empty string, zero or an empty
     * list.
     */
    data class HomePopData(
        @SerializedName("displayStyle") var displayStyle: String = "", //显示方式
        @SerializedName("marks") var marks: String = "", //显示标记
        @SerializedName("slidingInterval") var slidingInterval: Int = 0, //滚动间隔时间
        @SerializedName("result") var result: List<HomePopResult> = emptyList()
    )

    /**
     * One entry per item in the result list.
     */
    data class HomePopResult(
        @SerializedName("contentType") var contentType: String = "", //内容类型
        @SerializedName("link") var link: String = "", //跳转链接
        @SerializedName("listDisplayStyle") var listDisplayStyle: String = "", //列表展示形式
        @SerializedName("picPath") var picPath: String = "", //图片
        @SerializedName("text") var text: String = "", //文本
        @SerializedName("videoId") var videoId: String = "", //视频id
        @SerializedName("videoLink") var videoLink: String = "" //视频链接
    )
}

package com.gardaria.wholesale.bean.goods

import com.google.gson.annotations.SerializedName

//商品列表
data class GoodsListSeriesItem(
        @SerializedName("activity_remaining_time") var activityRemainingTime: String? = "",
        @SerializedName("transparen") var transparen: Float = 1f,
        @SerializedName("activity_state") var activityState: String = "",
        @SerializedName("activity_str") var activityStr: String = "",
        @SerializedName("bottom_flag_arr") var bottomFlagArr: MutableList<SmallIconItem> = mutableListOf(),

        @SerializedName("busnumber_2") var busnumber: ShareItem? = null, //编号
        @SerializedName("corner_flag") var cornerFlag: String = "",//角标
        @SerializedName("has_video") var hasVideo: String = "",//是否有视频
        @SerializedName("tips_str") var tipsStr: String = "", //额外描述
        @SerializedName("bg_pic_url") var bg_pic_url: String = "",
        @SerializedName("bg_color") var bg_color: String = "",//背景色


        @SerializedName("money_name") var moneyName: ShareItem? = ShareItem(),
        @SerializedName("pic_url") var picUrl: String = "",//图片路径
        @SerializedName("price") var price: ShareItem? = ShareItem(), //价格
        @SerializedName("pre_price") var pre_price: ShareItem? = ShareItem(),
        @SerializedName("save_money_str") var saveMoneyStr: String = "",

        @SerializedName("sell_count") var sellCount: String = "",//销量
        @SerializedName("sku_value") var skuValue: String = "",
        @SerializedName("title_2") var title: ShareItem? = null, //标题
        @SerializedName("sell_count_2") var sell_count_2: ShareItem? = null, //销量

        @SerializedName("id") var id: String = "", //商品ID
        @SerializedName("retail_price") var retail_price: ShareItem? = ShareItem(), //零售
        @SerializedName("prime_price") var prime_price: ShareItem? = ShareItem(),
        @SerializedName("point_msg") var point_msg: ShareItem? = ShareItem()  //积分
)

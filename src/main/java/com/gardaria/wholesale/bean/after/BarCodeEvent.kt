package com.gardaria.wholesale.bean.after

import com.google.gson.annotations.SerializedName

//position 在加入购物车列表时的位置或item的position
//code 扫描二维码所返回的值
data class BarCodeEvent(
    @SerializedName("position") var position: Int = 0,
    @SerializedName("code") var code: String = ""
)

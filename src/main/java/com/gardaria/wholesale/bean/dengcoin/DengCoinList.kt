package com.gardaria.wholesale.bean.dengcoin

import com.gardaria.wholesale.base.KListBaseBean
import com.google.gson.annotations.SerializedName

/**
 * One page of the member's coin log; KListBaseBean supplies msgcode, domsg and page.
 */
data class DengCoinList(
    @SerializedName("data")
    val data: ArrayList<DengCoinItem> = arrayListOf()
) : KListBaseBean()

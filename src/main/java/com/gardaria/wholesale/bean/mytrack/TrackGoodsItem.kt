/*
 * Groups TrackGoodsSubList entries under view_time and view_time2, with a mutable hasSelectAllList
 * flag.
 */
package com.gardaria.wholesale.bean.mytrack

data class TrackGoodsItem(val list: ArrayList<TrackGoodsSubList>? = arrayListOf(), val view_time: String? = "", val view_time2: Int? = 0, var hasSelectAllList: Boolean = false)

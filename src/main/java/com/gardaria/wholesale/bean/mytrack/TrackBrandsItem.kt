/*
 * Groups TrackSubBrands entries under one view_time, with a mutable hasSelectAllList flag.
 */
package com.gardaria.wholesale.bean.mytrack

data class TrackBrandsItem(val list: ArrayList<TrackSubBrands>? = arrayListOf(), val view_time: String? = "", var hasSelectAllList: Boolean = false)

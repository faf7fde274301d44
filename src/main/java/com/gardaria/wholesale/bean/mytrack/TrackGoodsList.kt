/*
 * Carries the TrackGoodsItem groups as the data list of a KListBaseBean.
 */
package com.gardaria.wholesale.bean.mytrack

import com.gardaria.wholesale.base.KListBaseBean

class TrackGoodsList(val data: ArrayList<TrackGoodsItem>) : KListBaseBean()

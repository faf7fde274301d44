/*
 * Carries the TrackBrandsItem groups as the data list of a KListBaseBean.
 */
package com.gardaria.wholesale.bean.mytrack

import com.gardaria.wholesale.base.KListBaseBean

class TrackBrandsList(val data: ArrayList<TrackBrandsItem>) : KListBaseBean()

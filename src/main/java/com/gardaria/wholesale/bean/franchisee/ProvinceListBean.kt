package com.gardaria.wholesale.bean.franchisee

import com.gardaria.wholesale.base.KListBaseBean

/**
 *  新疆等 诸如这样的省份
 */
class ProvinceListBean(val data: ArrayList<ProvinceItem>) : KListBaseBean()

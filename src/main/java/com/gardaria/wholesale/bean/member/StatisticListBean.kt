/*
 * Extends KBaseBean with a list of StatisticsItem entries in data.
 */
package com.gardaria.wholesale.bean.member

import com.gardaria.wholesale.base.KBaseBean
import java.util.ArrayList

class StatisticListBean(
    val data: ArrayList<StatisticsItem>
) : KBaseBean() {
}

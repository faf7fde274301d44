/*
 * Wraps the RankItem entries of a ranking response in a KBaseBean.
 */
package com.gardaria.wholesale.bean.member

import com.gardaria.wholesale.base.KBaseBean

class RankListBean(
    val data: MutableList<RankItem>
) : KBaseBean()

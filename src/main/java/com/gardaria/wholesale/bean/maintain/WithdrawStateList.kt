/*
 * Wraps a list of EnumItem entries in a KBaseBean response body.
 */
package com.gardaria.wholesale.bean.maintain

import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.bean.im.EnumItem

class WithdrawStateList (
    val data: ArrayList<EnumItem>
) : KBaseBean()

/*
 * Extends KBaseBean with a data field holding a mutable EnumItem list.
 */
package com.gardaria.wholesale.bean.after

import com.gardaria.wholesale.base.KBaseBean

class EnumListBean(
    val data: MutableList<EnumItem>
) : KBaseBean()

/*
 * Wraps a plain list of EnumItem values that Gson fills from JSON.
 */
package com.gardaria.wholesale.bean.maintain

import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.bean.im.EnumItem
import java.util.ArrayList

class MaintenanceStateList(
    val data: ArrayList<EnumItem>
) : KBaseBean()

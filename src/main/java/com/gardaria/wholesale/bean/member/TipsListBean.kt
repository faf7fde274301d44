/*
 * Wraps a list of tip strings as a KListBaseBean response.
 */
package com.gardaria.wholesale.bean.member

import com.gardaria.wholesale.base.KListBaseBean

class TipsListBean(val data: ArrayList<String>) : KListBaseBean()

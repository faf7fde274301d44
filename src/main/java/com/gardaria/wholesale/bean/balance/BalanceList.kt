/*
 * Wraps BalanceItem records in data on top of KListBaseBean.
 */
package com.gardaria.wholesale.bean.balance

import com.gardaria.wholesale.base.KListBaseBean

class BalanceList(val data: ArrayList<BalanceItem>): KListBaseBean()

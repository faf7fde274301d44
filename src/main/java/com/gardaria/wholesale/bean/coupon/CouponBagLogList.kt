/*
 * Wraps a list of coupon log items in a KListBaseBean subclass.
 */
package com.gardaria.wholesale.bean.coupon

import com.gardaria.wholesale.base.KListBaseBean

class CouponBagLogList(val data: ArrayList<CouponLogItem>) : KListBaseBean()

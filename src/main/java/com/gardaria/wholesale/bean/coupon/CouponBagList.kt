/*
 * Wraps a list of coupon bag items in a KListBaseBean subclass.
 */
package com.gardaria.wholesale.bean.coupon

import com.gardaria.wholesale.base.KListBaseBean

class CouponBagList(val data: ArrayList<CouponBagItem>) : KListBaseBean()

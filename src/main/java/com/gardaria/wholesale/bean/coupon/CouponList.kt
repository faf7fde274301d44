/*
 * Holds a parsed coupon list on top of the shared list base bean.
 */
package com.gardaria.wholesale.bean.coupon

import com.gardaria.wholesale.base.KListBaseBean

class CouponList(val data: ArrayList<CouponItem>) : KListBaseBean()

/*
 * Wraps a list of coupon member items in a KListBaseBean subclass.
 */
package com.gardaria.wholesale.bean.coupon

import com.gardaria.wholesale.base.KListBaseBean

class CouponBagMemberList(val data: ArrayList<CouponMemberItem>) : KListBaseBean()

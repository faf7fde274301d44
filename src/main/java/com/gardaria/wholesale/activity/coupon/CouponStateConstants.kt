/*
 * Coupon state values kept as compile-time string constants, one per state.
 */
package com.gardaria.wholesale.activity.coupon

object CouponStateConstants {
    const val all = ""
    const val not_used = "not_used"
    const val used = "used"
    const val expired = "expired"
}

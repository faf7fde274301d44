/*
 * Compile-time Int codes, inlined at use sites and usable as when branches.
 */
package com.gardaria.wholesale.bean.order

object PayStatus {
    /// 支付中
    const val payIng = 1
    /// 支付成功
    const val paySuccess = 2
    /// 支付失败
    const val payFail = 3
}

/*
 * Open base for responses with only a msgcode, starting at -1, and domsg text.
 */
package com.gardaria.wholesale.base

open class KBaseBean{
    /**
     * msgcode : 0
     * domsg : 请求成功
     */

    var msgcode: Int = -1
    var domsg: String = ""
}

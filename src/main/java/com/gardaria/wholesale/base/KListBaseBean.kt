/*
 * List response holder: msgcode, domsg and an optional Kpage paging block, null until set.
 */
package com.gardaria.wholesale.base

open class KListBaseBean {

    var msgcode: Int = -1
    var domsg: String = ""
    var page: Kpage? = null
}

/*
 * Generic response holder: msgcode starts at -1, domsg empty, data null.
 */
package com.gardaria.wholesale.base

 class BaseBean<T> {

    var msgcode: Int = -1
    var domsg: String = ""
    var data: T? = null

}

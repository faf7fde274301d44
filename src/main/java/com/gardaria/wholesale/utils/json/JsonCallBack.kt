/*
 * Receives one parsed value; T is contravariant, only consumed.
 */
package com.gardaria.wholesale.utils.json

interface JsonCallBack<in T> {
    fun onResponse(data: T)
}

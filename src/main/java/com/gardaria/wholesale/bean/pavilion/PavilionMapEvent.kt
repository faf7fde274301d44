/*
 * Carries latitude and longitude as strings, each defaulting to empty.
 */
package com.gardaria.wholesale.bean.pavilion

data class PavilionMapEvent(
        val lat: String = "",
        val lng: String = ""
) {
}

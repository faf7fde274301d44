/*
 * Holds one read-only url field initialised to an empty string.
 */
package com.gardaria.wholesale.bean.pavilion

class PavilionMap {
        val url: String = ""
}

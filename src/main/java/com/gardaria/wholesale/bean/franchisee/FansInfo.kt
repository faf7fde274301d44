/*
 * Holds one fan's profile and contact fields as nullable strings that default to empty, plus an
 * address that defaults to a new AddressInfo.
 */
package com.gardaria.wholesale.bean.franchisee

import com.gardaria.wholesale.bean.member.AddressInfo

data class FansInfo(
    val address: AddressInfo? = AddressInfo(),
    val email: String? = "",
    val gain_ratio: String? = "",
    val id: String? = "",
    val mobile: String? = "",
    val nickname: String? = "",
    val phone: String? = "",
    val rem: String? = "",
    val sex: String? = "",
    val username: String? = ""
)

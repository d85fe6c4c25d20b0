/*
 * One plan from vip/list; as a data class it compares by value, and it is Serializable.
 */
package com.valtavio.mnld.dto.app

import java.io.Serializable

data class VipDto(
    val id: String = "",
    val name: String = "",
    val price: String = "",
    val note: String = "",
    val days: Int = 0
) : Serializable

/*
 * Wraps every server answer: the JSON key data fills dataDto, and NetWorkApi treats any code other
 * than 0 as an error carrying msg.
 */
package com.valtavio.mnld.dto

import com.google.gson.annotations.SerializedName

class BaseResDto<T>(
    @SerializedName("data") val dataDto: T,
    val code: Int = 0,
    val msg: String = ""
)

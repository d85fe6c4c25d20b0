/*
 * Phone and password pair for registration.
 */
package com.valtavio.mnld.dto.login

class RegisterDto(
    var phone: String = "",
    var pwd: String = ""
)

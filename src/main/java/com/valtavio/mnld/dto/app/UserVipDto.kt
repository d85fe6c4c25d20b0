/*
 * The account as the server returns it: mobile, token, num, vip state, expiry times and
 * free_count.
 */
package com.valtavio.mnld.dto.app

class UserVipDto(
    var mobile: String = "",
    var token: String = "",
    var num: Int = 0,
    var is_vip: Int = 0,
    var expires_at: String = "",
    var end_time: Long = 0,
    var free_count: Int = 0
)

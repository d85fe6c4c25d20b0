/*
 * Answer of vip/list: the is_vip flag and the plans, with price_list null when it is not sent.
 */
package com.valtavio.mnld.dto.app

class BaseVipDto(
    var is_vip: Int = 0,
    var price_list: List<VipDto>? = null
)

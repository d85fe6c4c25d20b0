// Stand-in for com.zzsr.mylibrary.dto.AdConfigDto: the ad ids of the open-app config.
package com.zzsr.mylibrary.dto

open class AdConfigDto {
    var ad_appid: String? = ""
    var ad_spread_id: String? = ""
}

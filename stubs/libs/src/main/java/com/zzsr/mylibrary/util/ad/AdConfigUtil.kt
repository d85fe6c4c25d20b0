// Stand-in for com.zzsr.mylibrary.util.ad.AdConfigUtil: keeps the ad config from the server.
package com.zzsr.mylibrary.util.ad

import com.zzsr.mylibrary.dto.AdConfigDto

object AdConfigUtil {
    private var configDto: AdConfigDto? = null

    fun setConfigDto(dto: AdConfigDto?) {
        configDto = dto
    }

    fun getAdAppId(): String = configDto?.ad_appid ?: ""

    fun getAdSpreadId(): String = configDto?.ad_spread_id ?: ""
}

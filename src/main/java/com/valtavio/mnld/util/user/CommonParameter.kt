/*
 * Compile-time constants for the channel id, ad ids and web page URLs.
 */
package com.valtavio.mnld.util.user

object CommonParameter {
    const val AppChannelId = "27"
    /**
     * AppChannelId is inlined here and in the two agreement URLs. The string ends at ctoken=, so a
     * caller must append the token.
     */
    const val KeFu = "https://api.app-vendor.example/gochat?ctype=${AppChannelId}&ctoken="
    //头条
    const val AdAppId = "YOUR_AD_APP_ID"
    const val AdSpread = "YOUR_AD_SPREAD_ID"
    //广点通
    const val GDTAdAppId = "YOUR_GDT_AD_APP_ID"
    const val GDTAdSpread = "YOUR_GDT_AD_SPREAD_ID"

    const val Service_Url = "https://article.app-vendor.example/h5/#/detail?type=2&appid=$AppChannelId"//服务协议
    const val Privacy_Url = "https://article.app-vendor.example/h5/#/detail?type=3&appid=$AppChannelId"//隐私协议

    /**
     * These two pages are chosen by a fixed id, not by the channel.
     */
    const val VIP_Url = "https://article.app-vendor.example/h5/#/detail?id=89" //会员协议
    const val Help_Url = "https://article.app-vendor.example/h5/#/detail?id=90" //帮助中心
}

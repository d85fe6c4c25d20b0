/*
 * Start-up configuration answered by app/open. It adds flags, app ids, share and agreement
 * addresses and a free_count, which defaults to 1, to an ad configuration.
 */
package com.valtavio.mnld.dto.app

import com.zzsr.mylibrary.dto.AdConfigDto

class OpenAppDto : AdConfigDto() {
    var config: Int = 0
    var is_show_ad: Int = 0
    var wx_appid: String = ""
    var wxpay_appid: String = ""
    var ad_channel: Int = 1
    var share_addr: String = ""
    var user_agreement_addr: String = ""
    var user_privacy_addr: String = ""
    var free_count: Int = 1
}

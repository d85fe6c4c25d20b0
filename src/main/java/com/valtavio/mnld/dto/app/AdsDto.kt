/*
 * Banner entries for the ads request, each made up of an img, url and title string.
 */
package com.valtavio.mnld.dto.app

class AdsDto(var listDto: List<BannerDto> = ArrayList())

class BannerDto(
    var img: String = "",
    var url: String = "",
    var title: String = ""
)

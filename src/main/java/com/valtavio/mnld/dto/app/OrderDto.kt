package com.valtavio.mnld.dto.app

import com.google.gson.annotations.SerializedName

class OrderDto(
    var order_no: String = "",
    var price: String = "",
    var state: String = "unpaid",
    // WeChat pay (pay type 2): the fields of the SDK's PayReq
    var partnerid: String = "",
    var prepayid: String = "",
    var noncestr: String = "",
    var timestamp: String = "",
    @SerializedName("package") var packageValue: String = "",
    var sign: String = ""
)

package com.valtavio.mnld.dto.app

class OrderDto(
    var order_no: String = "",
    var price: String = "",
    var state: String = "unpaid"
)

package com.elvivan.lib_vip.bean

/** An order answer; for WeChat, payDetail holds another PayBean with the client's pay request. */
class PayBean {
    var orderId: String? = null
    var payDetail: String? = null
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageVal: String? = null
    var nonceStr: String? = null
    var timestamp: String? = null
    var sign: String? = null
}

package com.elvivan.lib_vip.bean

/** The subscription rule of a goods item; goodsId, gType and payType are those it was asked for. */
class SubscribeRuleBean {
    var goodsId: Long = 0
    var gType: String = ""
    var payType: String? = null
    var type: String = ""
    var mode: Int = 0
    var renewSelect: Int = 0
    var subCount: Int = 0
    var afterText: String? = null
    var renewPop: Int = 0
    var subPop: Int = 0
}

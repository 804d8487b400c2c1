package com.elvivan.module.ringring.bean

/** A ring goods item; subscribeUrl is the carrier page (encoded), orderNo is filled once an order is made for it. */
class RingInfoBean {
    var id: Long = 0
    var goodsType: String = ""
    var belong: String? = null
    var bizType: String = ""
    var orderNo: String? = null
    var subscribeUrl: String? = null
    var deviceNo: String? = null
}

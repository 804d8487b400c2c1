package com.elvivan.module.ringring.bean

/** A ring goods item; orderNo is filled once an order is made for it. */
class RingInfoBean {
    var id: Long = 0
    var goodsType: String = ""
    var belong: String? = null
    var bizType: String = ""
    var orderNo: String? = null
}

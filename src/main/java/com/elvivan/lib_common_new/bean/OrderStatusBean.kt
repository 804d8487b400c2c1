package com.elvivan.lib_common_new.bean

/** Pay and agreement state of an order. */
class OrderStatusBean {
    var payStatus: String? = null
    var agreementStatus: String? = null
}

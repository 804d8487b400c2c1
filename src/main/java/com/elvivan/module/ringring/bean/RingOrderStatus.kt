package com.elvivan.module.ringring.bean

/** Sign state of a ring order. */
class RingOrderStatus {
    var signStatus: String? = null
}

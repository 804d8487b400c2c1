package com.elvivan.lib_common_new.bean

/** The user's subscription state. */
class SubscribeInfo {
    var userRingStatus: Boolean = false
    var subscribeStatus: Int = 0
    var isSubscribe: Boolean = false
    var goodsType: Int = 0
    var ringUnsubscribeUrl: String? = null
}

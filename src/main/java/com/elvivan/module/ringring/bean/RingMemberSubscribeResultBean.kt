package com.elvivan.module.ringring.bean

/** The ring page's subscribe result message. */
class RingMemberSubscribeResultBean {
    var code: Int = -1
    var isCanGoBack: Boolean = false
}

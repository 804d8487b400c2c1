package com.elvivan.module.ringring.bean

/** The ring page's subscribe result message. */
class RingMemberSubscribeResultBean {
    var isCanGoBack: Boolean = false
}

package com.elvivan.lib_vip.bean

/** One "who just became a member" line of the VIP page carousel; userAvatar is a drawable id. */
class CarouselOpeningRecordBean(
    var userAvatar: Int,
    var userMobile: String?,
    var memberName: String?,
    var recordTime: String?,
)

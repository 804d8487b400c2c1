package com.elvivan.lib_vip.bean

/** A rolling tip text of the VIP page (scene 1057). */
class CarouselTextBean {
    var id: Long = 0
    var type: Int = 0
    var content: String? = null
    var showImage: String? = null
}

package com.elvivan.lib_vip.bean

/** A rolling image of the VIP page (scene 1056). */
class CarouselTextImageBean {
    var id: Long = 0
    var type: Int = 0
    var content: String? = null
    var showImage: String? = null
}

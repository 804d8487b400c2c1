package com.elvivan.module.ringring.bean

/** The ring page's pop-up: its image. */
class RingPopWindowBean {
    var popupImage: String? = null
}

package com.talnovex.androidacts.implement_module_widget.widget.entity

import entity.ItemEntity

/** A hot search word (type 0, with the icon of its place) or the banner-ad row after them (type 1). */
class WiSearchHotInfo : ItemEntity {
    var name: String? = null
    var type: Int? = 0
    var resId: Int = 0

    override val itemType: Int
        get() = type ?: 0
}

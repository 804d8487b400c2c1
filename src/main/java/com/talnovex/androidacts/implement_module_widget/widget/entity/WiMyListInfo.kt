package com.talnovex.androidacts.implement_module_widget.widget.entity

import entity.ItemEntity

/**
 * One row of the "my widgets" list: type 4 is the empty state, 5 an ad slot, otherwise a widget.
 */
class WiMyListInfo : ItemEntity {
    var type: Int? = 0
    var fromType: Int? = null
    var editUpInfo: WiEditUpInfo? = null
    var itemEmptyInfo: WiItemEmptyInfo? = null

    /** The row layout follows type. */
    override val itemType: Int
        get() = type ?: 0
}

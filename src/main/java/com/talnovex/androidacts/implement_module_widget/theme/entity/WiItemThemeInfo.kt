package com.talnovex.androidacts.implement_module_widget.theme.entity

import entity.ItemEntity

/**
 * One page or row of the theme detail and setting screens, showing a part of coverThemeInfo
 * chosen by itemType.
 */
class WiItemThemeInfo(
    override var itemType: Int = 0,
    var coverThemeInfo: WiThemeConvertInfo? = null
) : ItemEntity {

    class Builder {
        private val info = WiItemThemeInfo()

        fun itemType(itemType: Int) = apply { info.itemType = itemType }
        fun coverInfo(coverThemeInfo: WiThemeConvertInfo?) = apply { info.coverThemeInfo = coverThemeInfo }
        fun build() = info
    }
}

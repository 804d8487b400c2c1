package com.talnovex.androidacts.implement_module_widget.widget.entity

import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import entity.ItemEntity

/**
 * A search result row; itemType 0-2 shows itemComponentInfo, 3 itemThemeInfo, 4 emptyInfo.
 */
class WiSearchResultItemInfo private constructor(builder: Builder) : ItemEntity {
    override val itemType: Int = builder.itemType ?: 0
    val itemComponentInfo: WiChildListInfo? = builder.itemComponentInfo
    val itemThemeInfo: WiThemeConvertInfo? = builder.itemThemeInfo
    val emptyInfo: WiSearchEmptyInfo? = builder.emptyInfo

    class Builder {
        var itemType: Int? = 0
        var itemComponentInfo: WiChildListInfo? = null
        var itemThemeInfo: WiThemeConvertInfo? = null
        var emptyInfo: WiSearchEmptyInfo? = null

        fun itemType(itemType: Int?) = apply { this.itemType = itemType }
        fun itemComponentInfo(info: WiChildListInfo?) = apply { this.itemComponentInfo = info }
        fun itemThemeInfo(info: WiThemeConvertInfo?) = apply { this.itemThemeInfo = info }
        fun emptyInfo(info: WiSearchEmptyInfo?) = apply { this.emptyInfo = info }
        fun build() = WiSearchResultItemInfo(this)
    }
}

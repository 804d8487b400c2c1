package com.talnovex.androidacts.implement_module_widget.wallpaper.entity

import app.tab.TabInfo

/**
 * A category tab (id and name as the category list sends them); isSelect marks the chosen tab.
 */
class WiItemTabInfo(
    var id: String? = null,
    var name: String? = null,
    var isSelect: Boolean = false
) : TabInfo {

    override fun getTabTitle(): String? = name
}

package com.talnovex.androidacts.implement_module_widget.widget.entity

import app.tab.TabInfo

class SlidingTabInfo : TabInfo {
    var title: String? = null

    override fun getTabTitle(): String? = title
}

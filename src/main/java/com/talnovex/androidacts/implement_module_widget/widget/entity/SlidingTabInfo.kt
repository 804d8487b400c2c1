package com.talnovex.androidacts.implement_module_widget.widget.entity

class SlidingTabInfo {
    var title: String? = null
}

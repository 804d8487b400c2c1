package com.talnovex.androidacts.implement_module_widget.widget.entity

class WiSearchHotInfo {
    var name: String? = null
    var type: Int? = 0
    var resId: Long? = 0
}

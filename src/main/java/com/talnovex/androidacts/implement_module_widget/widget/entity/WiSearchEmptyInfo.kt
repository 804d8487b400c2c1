package com.talnovex.androidacts.implement_module_widget.widget.entity

class WiSearchEmptyInfo {
    var content: String? = null
    var bottomTitle: String? = null
}

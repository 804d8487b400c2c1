package com.talnovex.androidacts.implement_module_widget.widget.entity

class WiItemEmptyInfo {
    var content: String? = null
}

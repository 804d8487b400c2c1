package com.talnovex.androidacts.implement_module_widget.navigation.model

/** The text and colours of the bottom tab at [index]. */
class WiTabModel(var index: Int = 0, var text: String? = null) {
    var textColorNormal: Int = 0
    var textColorSelected: Int = 0
}

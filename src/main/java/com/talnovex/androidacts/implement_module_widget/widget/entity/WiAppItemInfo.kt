package com.talnovex.androidacts.implement_module_widget.widget.entity

/**
 * One app slot of a quick-start widget.
 */
class WiAppItemInfo {
    var title: String? = null
    var titleColor: String? = null
    var appName: String? = null
    var packageName: String? = null
    var openUrl: String? = null
    var selected: String? = "0"
    /** Whether the slot is the chosen one: what [selected] holds. */
    val isChecked: Boolean get() = "1" == selected
    var powerStatus: Int? = 0

    /** Whether the slot shows the on-state icon (powerStatus 1). */
    val isPowerStatus: Boolean
        get() = powerStatus == 1
}

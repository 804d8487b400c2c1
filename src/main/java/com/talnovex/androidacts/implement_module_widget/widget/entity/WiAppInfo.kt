package com.talnovex.androidacts.implement_module_widget.widget.entity

/**
 * An app that a quick-start widget can open.
 */
class WiAppInfo {
    var appName: String? = null
    var itemValue: String? = null
    var packageName: String? = null
    var openUrl: String? = null
}

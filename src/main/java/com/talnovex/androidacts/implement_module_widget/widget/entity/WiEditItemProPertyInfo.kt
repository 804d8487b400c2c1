package com.talnovex.androidacts.implement_module_widget.widget.entity

/**
 * One choice inside an editable section.
 */
class WiEditItemProPertyInfo {
    var id: Long? = null
    var itemValue: String? = null
    var content: String? = null
    /** "1" when chosen, "0" otherwise. */
    var selected: String? = "0"
    /** Whether this choice is chosen: what [selected] holds. */
    val isSelect: Boolean get() = "1" == selected
    var isVip: Boolean = false
    /** Whether the font is downloaded: what [download] holds ("1"). */
    val isDownLoad: Boolean get() = "1" == download
    var download: String? = null
    var fontPackAddress: String? = null
    var materialImage: String? = null
    var appName: String? = null
    var packageName: String? = null
    var openUrl: String? = null
    var currentLocationStr: String? = null
}

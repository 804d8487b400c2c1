package com.talnovex.androidacts.implement_module_widget.widget.entity

/**
 * Minimum seconds between two ads of one type (the ad-interval rules list).
 */
class WiAdValidInfo {
    var type: String? = null
    var intervalTime: Long = 0
}

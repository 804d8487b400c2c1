package com.talnovex.androidacts.implement_module_widget.widget.entity

/**
 * One entry of the hot-search ranking shown by the news widget.
 */
class HotSearchInfo {
    var word: String? = null
    var iconDesc: String? = null
    var iconDescColor: String? = null
    /** The view id its row gets in the news preview. */
    var id: Int = 0
}

package com.talnovex.androidacts.implement_module_widget.widget.entity

class WiEditInformationInfo {
    var name: String? = null
    /** Source of the ranking, e.g. "weibo". */
    var type: String? = null
    var currentTime: String? = null
    var hotSearch: MutableList<HotSearchInfo>? = null
}

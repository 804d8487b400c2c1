package com.talnovex.androidacts.implement_module_widget.widget.entity

class WiBannerInfo {
    var name: String? = null
    var imageUrl: String? = null
    var routeUrl: String? = null
}

package com.talnovex.androidacts.implement_module_widget.widget.entity

class WiHeadInfo {
    var bannerInfo: MutableList<WiBannerInfo>? = null
    var region: MutableList<WiBannerInfo>? = null
}

package com.talnovex.androidacts.implement_module_widget.widget.entity

/**
 * A widget category tab; JSON names as the category list sends them.
 */
class SlidingTabImgInfo {
    var id: Int? = 0
    var title: String? = null
    var picture: String? = null
    var colorValue: String? = null
    var isRead: Int? = 0
    var isUnread: Int? = 0
}

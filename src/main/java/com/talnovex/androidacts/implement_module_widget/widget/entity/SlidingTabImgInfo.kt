package com.talnovex.androidacts.implement_module_widget.widget.entity

import app.tab.TabStyle

/**
 * A widget category tab; JSON names as the category list sends them.
 */
class SlidingTabImgInfo : TabStyle {
    override val tabTitle: String? get() = title

    var id: Int? = 0
    var title: String? = null
    var picture: String? = null
    var colorValue: String? = null
    var isRead: Int? = 0
    /** Whether the tab shows the unread dot: what [isRead] 0 says. */
    val isUnread: Boolean get() = isRead == 0
}

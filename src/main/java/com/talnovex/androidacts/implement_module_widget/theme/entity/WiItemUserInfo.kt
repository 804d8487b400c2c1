package com.talnovex.androidacts.implement_module_widget.theme.entity

/**
 * Author and theme text shown in the theme detail user row and the blogger header.
 */
class WiItemUserInfo(
    var name: String? = null,
    var description: String? = null,
    var authorId: String? = null,
    var authorName: String? = null,
    var authorAvatar: String? = null,
    var authorDesc: String? = null,
    var useNum: String? = null,
    var categoryId: String? = null
)

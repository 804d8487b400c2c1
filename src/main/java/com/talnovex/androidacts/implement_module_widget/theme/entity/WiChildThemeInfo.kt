package com.talnovex.androidacts.implement_module_widget.theme.entity

import entity.ItemEntity

/**
 * One cell of a theme list. type picks the cell: 0 theme, 1 blogger header, 2 ad, 3 empty hint.
 */
class WiChildThemeInfo(
    var id: String? = null,
    var themeId: String? = null,
    var categoryId: String? = null,
    var name: String? = null,
    var authorId: String? = null,
    var authorName: String? = null,
    var authorAvatar: String? = null,
    var thumbnailImage: String? = null,
    var illustration: String? = null,
    var useNum: String? = null,
    var expTime: String? = null,
    var wallpaperType: String? = null,
    var type: Int = 0,
    var emptyContent: String? = null,
    var emptyBtnDesc: String? = null,
    var userInfo: WiItemUserInfo? = null,
    var isEdited: Boolean = false,
    var isSelected: Boolean = false
) : ItemEntity {

    override val itemType: Int
        get() = type
}

package com.talnovex.androidacts.implement_module_widget.widget.entity

import com.luck.picture.lib.entity.LocalMedia
import entity.ItemEntity

/**
 * One editable section of a component (colour, font, image, time...), itemType picks its row layout.
 */
class WiEditDataListInfo : ItemEntity {
    override var itemType: Int = 0
    var code: String? = null
    var name: String? = null
    var propertyList: MutableList<WiEditItemProPertyInfo>? = null
    var imgList: MutableList<LocalMedia>? = null
    var alpha: Int? = 100
    var dateTime: String? = null
    var defaultTime: String? = null
    var temperProgress: Int? = 0
    var timeRepeatIndex: Int = 0
}

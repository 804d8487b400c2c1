package com.talnovex.androidacts.implement_module_widget.widget.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class WiTypeInfo : MultiItemEntity {
    override var itemType: Int = 0
    var componentId: Long? = null
    var sizeModel: Int? = 0
    var widgetCode: String? = null
}

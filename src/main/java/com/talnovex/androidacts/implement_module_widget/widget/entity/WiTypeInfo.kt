package com.talnovex.androidacts.implement_module_widget.widget.entity

/**
 * What an edit row needs to know about its section: the section's code ("13_001": kind and
 * variant), the component, its size model and widget code.
 */
class WiTypeInfo {
    var itemType: String? = null
    var componentId: Long? = null
    var sizeModel: Int? = 0
    var widgetCode: String? = null
}

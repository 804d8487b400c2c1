package com.talnovex.androidacts.implement_module_widget.mine.entity

/**
 * One entry of the "my functions" grid: type picks the click action, resId the icon, name the title.
 */
class WiMyFunctionInfo(var type: Int = 0, var resId: Int = 0, var name: String? = null)

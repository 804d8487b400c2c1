package com.talnovex.androidacts.implement_module_widget.mine.entity

/**
 * Data of the function row (row type 3).
 */
class WiItemFunctionInfo(var title: String? = null, var itemList: MutableList<WiMyFunctionInfo>? = null)

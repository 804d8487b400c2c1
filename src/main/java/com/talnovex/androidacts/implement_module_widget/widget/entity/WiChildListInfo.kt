package com.talnovex.androidacts.implement_module_widget.widget.entity

import entity.ItemEntity
import com.google.gson.annotations.SerializedName

/**
 * A widget of a category list or of search results.
 */
class WiChildListInfo : ItemEntity {
    var id: Long? = null
    /** The row layout (0 small, 1 large, 2 medium), as search also reads it. */
    var type: String? = null
    override val itemType: Int
        get() = type?.toIntOrNull() ?: 0
    var flag: Int? = 0
    var title: String? = null
    var image: String? = null
    var expTime: String? = null

    /** Sent as 0/1. */
    @SerializedName("isComVip")
    var comVip: Int? = 0

    val isComVip: Boolean
        get() = comVip == 1
}

/*
 * Parcelable list entry that pairs an optional image path with one of the four TYPE kinds;
 * itemType returns type, so multi-type adapters pick the row layout from it.
 */
package com.talnovex.androidacts.implement_module_widget.theme.entity

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class WiThemeIllustratingInfo(var type: Int = 0, var path: String? = null) : Parcelable,
    MultiItemEntity {

    override val itemType: Int
        get() = type

    companion object {
        const val TYPE_SMALL = 0
        const val TYPE_MID = 1
        const val TYPE_LARGER = 2
        const val TYPE_PAPER = 3
    }
}

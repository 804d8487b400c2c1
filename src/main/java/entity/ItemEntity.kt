package entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Row type of the multi-type lists built on WiBaseMultiAdapter.
 */
interface ItemEntity : MultiItemEntity {
    /** What the row's holder binds; the row itself unless an entity says otherwise. */
    val itemData: Any? get() = this
}

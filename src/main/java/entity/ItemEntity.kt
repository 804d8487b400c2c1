package entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Row type of the multi-type lists built on WiBaseMultiAdapter.
 */
interface ItemEntity : MultiItemEntity

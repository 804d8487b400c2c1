package me.charity.core.bean

/**
 * An item of a multi-type pager; fragmentType picks the page class registered for it.
 */
interface MultipleFragmentEntity {
    val fragmentType: Int
}

package adapter

import me.charity.core.bean.MultipleFragmentEntity

/**
 * A page of a multi-type pager: it receives the item it was created for.
 */
interface MultipleFragmentImpl<T : MultipleFragmentEntity> {
    fun bindEntity(entity: T)
}

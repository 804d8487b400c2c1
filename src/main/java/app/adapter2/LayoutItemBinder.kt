/*
 * A binder whose view holder comes from a layout resource: subclasses supply getLayoutId and
 * convert, and onCreateViewHolder wraps layoutIdToBinding's result in a BaseViewHolder.
 */
package app.adapter2

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.layoutIdToBinding

abstract class LayoutItemBinder<in T> : ItemBinder<T, BaseViewHolder>() {
    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(layoutIdToBinding(parent, getLayoutId()))
    }
}

/*
 * Base class for a binder that handles one item type inside a BaseBinderAdapter. Subclasses create
 * view holders, bind data, and can react to clicks and view lifecycle events. The adapter and
 * context fields start null and must be set before requireAdapter, requireContext or getData are
 * called, or those methods throw. Child click and long-click view ids are collected in lists that
 * the owner reads back.
 */
package app.adapter2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ItemBinder<in T, VH : BaseViewHolder> {
    var adapter: BaseBinderAdapter? = null
    var context: Context? = null

    /**
     * Created on first access without synchronization; ids are appended as given, so duplicates
     * stay.
     */
    val childClickIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList()
    }

    val childLongClickIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList()
    }

    /**
     * Returns the live list rather than a copy, so edits by the caller change this binder's ids.
     */
    fun getChildClickViewIds(): ArrayList<Int> = childClickIds

    fun getChildLongClickViewIds(): ArrayList<Int> = childLongClickIds

    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        for (id in ids) childClickIds.add(id)
    }

    fun addChildLongClickViewIds(@IdRes vararg ids: Int) {
        for (id in ids) childLongClickIds.add(id)
    }

    fun requireContext(): Context {
        val attachedContext = context
        // Throws IllegalStateException through error(); copying the field into a local lets the
        // return be smart-cast to non-null.
        if (attachedContext == null) {
            error(
                "This " + this + " has not been attached to BaseBinderAdapter yet.\n" +
                        "                    You should not call the method before onCreateViewHolder()."
            )
        }
        return attachedContext
    }

    fun requireAdapter(): BaseBinderAdapter {
        val attachedAdapter = adapter
        if (attachedAdapter == null) {
            error(
                "This " + this + " has not been attached to BaseBinderAdapter yet.\n" +
                        "                    You should not call the method before addItemBinder()."
            )
        }
        return attachedAdapter
    }

    /**
     * Returns the attached adapter's data list, so it fails the same way as requireAdapter when no
     * adapter is set.
     */
    fun getData(): List<Any> = requireAdapter().data

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun convert(holder: VH, data: T)

    open fun convertPayloads(holder: VH, data: T, payloads: List<Any>) {
    }

    open fun onItemChildClick(holder: VH, view: View, data: T, position: Int) {
    }

    open fun onItemChildLongClick(holder: VH, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onItemClick(holder: VH, view: View, data: T, position: Int) {
    }

    open fun onItemLongClick(holder: VH, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onViewAttachedToWindow(holder: VH) {
    }

    open fun onViewDetachedFromWindow(holder: VH) {
    }

    open fun onFailedToRecycleView(holder: VH): Boolean {
        return false
    }
}

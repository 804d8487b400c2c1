/*
 * Holds a lazily created item list for subclasses that build and bind one view per item, and calls
 * the one registered listener after every change. setItems keeps the caller's own list object
 * rather than copying it, so later outside changes to that list show up here without any
 * notification.
 */
package ui.adapter

import android.view.View
import android.view.ViewGroup

abstract class BaseDataAdapter<T> {
    private var items: MutableList<T>?=null

    private var changeListener: DataChangeListener? = null
    open fun setOnDataChangedListener(listener: DataChangeListener) {
        this.changeListener = listener
    }

    /**
     * 追加数据
     */
    open fun addAllItems(list: List<T>?) {
        if (items == null) {
            items = ArrayList()
        }
        // The list argument must not be null, because the !! throws on null.
        items?.addAll(list!!)
        notifyDataChanged()
    }

    open fun setItems(items: MutableList<T>?) {
        this.items = items
        notifyDataChanged()
    }

    open fun notifyDataChanged() {
        if (changeListener != null) {
            changeListener!!.onChanged()
        }
    }

    open fun getItem(position: Int): T? {
        // Negative or too-large positions return null instead of throwing; in a 3-item list,
        // position 3 gives null.
        return if (items != null && items!!.isNotEmpty() && position >= 0 && position < items!!.size) items!![position] else null
    }

    open fun getItems(): List<T>? {
        return items
    }

    open fun getEmptyView(): View? {
        return null
    }

    open fun getCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    abstract fun onCreateItemView(parent: ViewGroup?, item: T, position: Int): View?
    abstract fun bindItemView(view: View?, item: T, position: Int)

    open fun insertAllItems(position: Int, list: List<T>?) {
        if (items == null) {
            items = ArrayList()
        }
        // The position must lie in 0..size or addAll throws, so only 0 works on a freshly created
        // list.
        items?.addAll(position, list!!)
        notifyDataChanged()
    }

    open fun addItem(data: T) {
        if (items == null) {
            items = ArrayList()
        }
        items?.add(data)
        notifyDataChanged()
    }

    interface DataChangeListener {
        fun onChanged()
    }
}

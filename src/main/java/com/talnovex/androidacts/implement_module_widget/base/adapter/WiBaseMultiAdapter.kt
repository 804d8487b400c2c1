/*
 * Creates multi-type list holders by reflection and binds each item's itemData to them. Each
 * viewType needs a holder class and a layout registered through addItemType before its rows are
 * created. onCreateDefViewHolder inflates that layout and calls the holder's (View, Context)
 * constructor. Holders that opt into lifecycle tracking are held weakly, so dispatchLifecycleEvent
 * can reach them without keeping them alive.
 */
package com.talnovex.androidacts.implement_module_widget.base.adapter

import android.content.Context
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import entity.ItemEntity
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

/**
 * 多类型 Adapter 基类
 */
abstract class WiBaseMultiAdapter<T : ItemEntity> @JvmOverloads constructor(data: MutableList<T>? = null) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>(data) {
    /**
     * Needs an entry for every viewType the adapter will create.
     */
    private val viewTypeClasses: SparseArray<Class<out WiBaseViewHolder<*>>> = SparseArray<Class<out WiBaseViewHolder<*>>>()
    /**
     * SparseIntArray.get returns 0 for a viewType that was never registered.
     */
    private val layoutResIds: SparseIntArray = SparseIntArray()
    /**
     * Cleared references are pruned only when another tracked holder is added.
     */
    private val attachedHolders = mutableListOf<WeakReference<WiBaseViewHolder<*>>>()
    /**
     * Strongly holds the latest holder created per viewType; a newer holder of the same type
     * replaces the older one.
     */
    val holdersByType = HashMap<Int, WiBaseViewHolder<*>>()

    /**
     * 通过反射创建 ViewHolder
     * @param parent ViewGroup
     * @param viewType Int
     * @return WiBaseViewHolder
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiBaseViewHolder<*> {
        val c: Class<out WiBaseViewHolder<*>?> = viewTypeClasses.get(viewType)
        val layoutResId = layoutResIds.get(viewType)
        var holder: WiBaseViewHolder<*>? = null
        try {
            // getConstructor finds only public constructors, so each holder class needs a public
            // (View, Context) one.
            val constructor = c.getConstructor(*arrayOf(View::class.java, Context::class.java))
            holder = constructor.newInstance(LayoutInflater.from(context).inflate(layoutResId, parent, false), context)
        } catch (e: NoSuchMethodException) {
            // A failed construction is rethrown with its cause.
            throw IllegalStateException("Cannot create holder for viewType $viewType", e)
        } catch (e: IllegalAccessException) {
            throw IllegalStateException("Cannot create holder for viewType $viewType", e)
        } catch (e: InstantiationException) {
            throw IllegalStateException("Cannot create holder for viewType $viewType", e)
        } catch (e: InvocationTargetException) {
            throw IllegalStateException("Cannot create holder for viewType $viewType", e)
        }
        if (holder != null) {
            holdersByType[viewType] = holder
        }
        if (holder != null && holder.isTrackedForLifecycle()) {
            // Tracked holders are held weakly; cleared entries are pruned here.
            attachedHolders.removeAll { it.get() == null }
            attachedHolders.add(WeakReference(holder))
        }
        return holder!!
    }

    /**
     * 注册 viewType 对应的 ViewHolder 类型与布局
     */
    fun registerViewType(viewType: Int, holderClass: Class<out WiBaseViewHolder<*>>, layoutResId: Int) {
        viewTypeClasses.put(viewType, holderClass)
        layoutResIds.put(viewType, layoutResId)
    }

    /** Registers the holder like registerViewType and the layout with the quick adapter. */
    fun addItemType(viewType: Int, holderClass: Class<out WiBaseViewHolder<*>>, layoutResId: Int) {
        registerViewType(viewType, holderClass, layoutResId)
        // Also registers the layout with the base adapter's own two-argument overload.
        addItemType(viewType, layoutResId)
    }


    /**
     * Non-WiBaseViewHolder holders are skipped, and bindData receives item.itemData rather than
     * the item itself.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        if (holder is WiBaseViewHolder<*>) {
            @Suppress("UNCHECKED_CAST")
            val viewHolder = holder as WiBaseViewHolder<Any>
            holder.attachAdapter(this)
            viewHolder.bindData(item.itemData)
        }
    }

    /**
     * Unlike the full convert, this path binds payloads without calling attachAdapter first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (holder is WiBaseViewHolder<*>) {
            (holder as WiBaseViewHolder<Any>).bindPayloads(item.itemData, payloads)
        }
    }

    /**
     * 向跟踪生命周期的 ViewHolder 分发事件
     */
    fun dispatchLifecycleEvent(event: WiBaseViewHolder.ViewLifecycleEvent?) {
        // A null event reaches no holder, and collected references are skipped here but not
        // removed.
        val size: Int = attachedHolders.size
        for (i in 0 until size) {
            val holder = attachedHolders[i].get() ?: continue
            if (event != null) {
                holder.onLifecycleEvent(event)
            }
        }
    }
}

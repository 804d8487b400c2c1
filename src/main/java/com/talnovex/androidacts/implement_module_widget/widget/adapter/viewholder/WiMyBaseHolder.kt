/*
 * Abstract base for list-item holders whose items are WiMyListInfo. The adapter-facing bindData
 * and bindPayloads forward only WiMyListInfo items, to the subclass's bindInfo and to
 * handlePayloads. The attach setters store an EditUpListener, a layout type, a launcher, an
 * activity and a fragment manager as public state that subclasses read while binding.
 * handlePayloads turns a payload into one of two overridable hooks, so partial updates can run
 * without a full rebind.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import launcher.ActivityLauncher
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.adapter.EditUpListener
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo

abstract class WiMyBaseHolder<T>(view: View, context: Context) :
    WiBaseViewHolder<T>(view, context) {
    var listener: EditUpListener? = null
    var layoutType: Int = 0
    var callback: ActivityLauncher? = null
    open var fragmentManager: FragmentManager? = null
    var activity: FragmentActivity? = null

    override fun isOverrideEnabled(): Boolean = true

    abstract fun bindInfo(info: WiMyListInfo?)

    abstract fun bindViews()

    /**
     * Only a WiMyListInfo reaches bindInfo, so this path never passes it null; null or any other
     * type is silently ignored.
     */
    override fun bindData(data: T?) {
        if (data is WiMyListInfo) bindInfo(data)
    }

    fun attachListener(listener: EditUpListener?) {
        this.listener = listener
    }

    fun attachLayoutType(layoutType: Int) {
        this.layoutType = layoutType
    }

    fun attachCallback(callback: ActivityLauncher?) {
        this.callback = callback
    }

    fun attachActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    fun attachFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    /**
     * Same filter as bindData: a null item or any other type skips payload handling.
     */
    override fun bindPayloads(item: T?, payloads: List<Any>) {
        if (item is WiMyListInfo) handlePayloads(item, payloads)
    }

    /**
     * Only the first payload is inspected, so the list must hold at least one entry. "TYPE_DELETE"
     * and "TYPE_UPDATE" map to the two hooks; any other value does nothing.
     */
    fun handlePayloads(info: WiMyListInfo?, payloads: List<Any>) {
        when (payloads[0]) {
            "TYPE_DELETE" -> {
                onItemDeleted(info)
            }

            "TYPE_UPDATE" -> {
                onItemUpdated(info)
            }
        }
    }

    /**
     * 小组件被删除的适配
     */
    open fun onItemDeleted(info: WiMyListInfo?) {

    }
    /**
     * Both hooks are empty here and are called only through handlePayloads; subclasses override
     * them.
     */
    open fun onItemUpdated(info: WiMyListInfo?) {

    }
}

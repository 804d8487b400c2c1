/*
 * Base for list rows that get their context from an adapter after construction: fragment manager,
 * activity, view type, callback, launcher data and type are assigned, and then setupViews is
 * expected to run. A full bind goes through bindData to the abstract bindItem and unwraps search
 * results by view type. A partial bind goes through dispatchPayloads to the two hooks that
 * subclasses may override.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.adapter

import launcher.ActivityLauncher
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchResultItemInfo
import callback.ItemCallback

abstract class WiListBaseHolder<T : Any>(view: View, context: Context) : WiBaseViewHolder<T>(view, context) {

    open var fragmentManager: FragmentManager? = null
    var activity: FragmentActivity? = null
    var viewType = 0
    var callback: ItemCallback<*>? = null
    var dataInfo: ActivityLauncher? = null
    /**
     * Defaults to an empty string, but WiPaperListAdapter overwrites it when it creates the
     * holder, and writes null if its setType was never called.
     */
    var type: String? = ""

    fun assignFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    fun updateActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    fun updateViewType(viewType: Int) {
        this.viewType = viewType
    }

    fun updateCallback(callback: ItemCallback<*>?) {
        this.callback = callback
    }

    fun updateDataInfo(dataInfo: ActivityLauncher?) {
        this.dataInfo = dataInfo
    }

    fun updateType(type: String?) {
        this.type = type
    }

    override fun bindData(data: T?) {
        // Only WiSearchResultItemInfo is unwrapped; any other value, null included, reaches
        // bindItem unchanged.
        if (data is WiSearchResultItemInfo) {
            // A search result carries several parts; the view type picks the one to show
            when (viewType) {
                // View types outside 0 to 4 match no branch, so such a search result binds
                // nothing; for example, view type 3 binds itemThemeInfo.
                0, 1, 2 -> this@WiListBaseHolder.bindItem(data.itemComponentInfo)
                3 -> this@WiListBaseHolder.bindItem(data.itemThemeInfo)
                4 -> this@WiListBaseHolder.bindItem(data.emptyInfo)
            }
        } else {
            bindItem(data)
        }
    }

    override fun bindPayloads(data: T?, payloads: List<Any>) {
        dispatchPayloads(data, payloads)
    }

    fun dispatchPayloads(data: Any?, payloads: List<Any>) {
        // Only the first payload is read, so the list must not be empty; an unknown key is ignored
        // and nothing is rebound.
        when (payloads[0]) {
            "UPDATE_EDIT" -> onEditUpdate(data)
            "UPDATE_ICON" -> onIconUpdate(data)
        }
    }

    override fun isOverrideEnabled(): Boolean = true

    /**
     * WiPaperListAdapter calls this after it assigns the fields above, so implementations can read
     * them here.
     */
    abstract fun setupViews()
    abstract fun bindItem(data: Any?)

    open fun onEditUpdate(payload: Any?) {}
    open fun onIconUpdate(payload: Any?) {}

}

/*
 * Base for detail-list rows: WiPaperDetailAdapter fills in the fragment manager, callback, view,
 * activity, launcher data and view type after construction, and then calls setupViews. Full binds
 * and payload binds pass data on only when it is a WiChildItemInfo, to bindItem and to
 * dispatchPayloads, and drop any other value, null included.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.adapter

import mvp.BaseView
import launcher.ActivityLauncher
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import callback.PaperDetailCallback

abstract class WiWallPaperBaseHolder<T : Any>(view: View, context: Context) :
    WiBaseViewHolder<T>(view, context) {

    open var fragmentManager: FragmentManager? = null
    open var view: BaseView? = null
    open var callback: PaperDetailCallback? = null
    var viewType = 0
    var dataInfo: ActivityLauncher? = null
    var activity: FragmentActivity? = null

    fun assignFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    fun assignCallback(callback: PaperDetailCallback?) {
        this.callback = callback
    }

    fun assignView(view: BaseView) {
        this.view = view
    }

    fun updateActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    fun updateDataInfo(dataInfo: ActivityLauncher?) {
        this.dataInfo = dataInfo
    }

    fun updateViewType(viewType: Int) {
        this.viewType = viewType
    }

    override fun bindData(data: T?) {
        // Any other value, or null, is ignored rather than bound, so the row keeps whatever it
        // showed before.
        if (data is WiChildItemInfo) {
            bindItem(data)
        }
    }
    override fun bindPayloads(data: T?, payloads: List<Any>) {
        if (data is WiChildItemInfo) {
            // The subclass handles the payload list entirely, including which entries it reads and
            // what it does when the list is empty.
            dispatchPayloads(data, payloads)
        }
    }
    override fun isOverrideEnabled(): Boolean = true



    abstract fun setupViews()

    /**
     * bindPayloads only ever passes a non-null WiChildItemInfo here, even though the parameter
     * type allows null.
     */
    abstract fun dispatchPayloads(data: WiChildItemInfo?, payloads: List<Any>)

    abstract fun bindItem(data: WiChildItemInfo?)


}

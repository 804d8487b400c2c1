/*
 * A multi-type list adapter that builds charge video items and ad items. It gives each new holder
 * the fragment manager, host view, activity, callback and ActivityLauncher that were set on it.
 * These values are copied when a holder is created, so they must be set before the list starts
 * creating holders; changing them later does not reach existing holders.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.adapter

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.view.ViewGroup
import callback.PaperDetailCallback
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseMultiAdapter
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder.WiAdDrawInformationHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder.WiChargeHolder
import javax.inject.Inject
import launcher.ActivityLauncher
import mvp.BaseView

class WiChargeDetailAdapter @Inject constructor() :
    WiBaseMultiAdapter<WiChildItemInfo>() {

    var fragmentManager: FragmentManager? = null
    private var hostView: BaseView? = null
    var dataBinder: ActivityLauncher? = null
    private var activity: FragmentActivity? = null
    private var callback: PaperDetailCallback? = null

    /**
     * Only view types 0 and 2 are registered: 0 maps to the charge video holder and 2 to the ad
     * draw-information holder.
     */
    init {
        registerViewType(0, WiChargeHolder::class.java, R.layout.wi_item_charge_video)
        registerViewType(
            2,
            WiAdDrawInformationHolder::class.java,
            R.layout.wi_item_paper_ad_draw_information
        )
    }

    fun setHostView(view: BaseView) {
        hostView = view
    }

    fun setActivity(requireActivity: FragmentActivity) {
        activity = requireActivity
    }

    fun setCallback(mCallback: PaperDetailCallback) {
        callback = mCallback
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiWallPaperBaseHolder<*> {
        return (super.onCreateDefViewHolder(
            parent,
            viewType
        ) as WiWallPaperBaseHolder<*>).apply {
            this.callback = this@WiChargeDetailAdapter.callback
            this.fragmentManager = this@WiChargeDetailAdapter.fragmentManager
            this.activity = this@WiChargeDetailAdapter.activity
            this.dataInfo = dataBinder
            this.viewType = viewType
            // hostView must be set through setHostView before the first holder is created, or this
            // line throws NullPointerException.
            this.view = hostView!!
            // setupViews runs last, after every injected field is assigned, so it can read all of
            // them.
            setupViews()
        }
    }
}

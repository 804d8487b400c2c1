/*
 * Builds the rows of the wallpaper list, with a list row under view type 0 and an ad row under
 * view type 2. The host supplies type, launcher data, callback, fragment manager and activity
 * through the setters. Each created holder is cast to WiListBaseHolder, receives those values and
 * its view type, and then runs setupViews, so that bindData can later choose what to bind by view
 * type.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.adapter

import launcher.ActivityLauncher
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseMultiAdapter
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder.WiAdInformationHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder.WiListHolder
import javax.inject.Inject
import callback.PaperListCallback

class WiPaperListAdapter @Inject constructor() : WiBaseMultiAdapter<WiChildItemInfo>() {

    private var fragmentManager: FragmentManager? = null
    private var activity: FragmentActivity? = null
    private var callback: PaperListCallback? = null
    private var type: String? = null
    private var dataInfo: ActivityLauncher? = null
    init {
        registerViewType(0, WiListHolder::class.java, R.layout.wi_item_paper_list)
        registerViewType(2, WiAdInformationHolder::class.java, R.layout.wi_item_paper_ad_information)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiBaseViewHolder<*> {
        // Every registered holder class must extend WiListBaseHolder; otherwise this cast throws
        // ClassCastException.
        val holder = super.onCreateDefViewHolder(parent, viewType) as WiListBaseHolder<*>
        holder.assignFragmentManager(this@WiPaperListAdapter.fragmentManager)
        holder.activity = this@WiPaperListAdapter.activity
        holder.dataInfo = this@WiPaperListAdapter.dataInfo
        // WiListBaseHolder.bindData reads this to pick a part of a search result; only keys 0 and
        // 2 are registered here.
        holder.viewType = viewType
        // The PaperListCallback is stored in the holder's ItemCallback<*> field, so the holder
        // reaches it only through that wider type.
        holder.callback = this@WiPaperListAdapter.callback
        // Copies null when setType was never called, which replaces the holder's empty-string
        // default.
        holder.type = this@WiPaperListAdapter.type
        holder.setupViews()
        return holder
    }

    /**
     * Like every setter here, this affects only holders created after the call, because the value
     * is copied at creation.
     */
    fun setType(type: String) {
        this.type = type
    }

    fun setDataInfo(dataInfo: ActivityLauncher?) {
        this.dataInfo = dataInfo
    }

    fun setCallback(mCallback: PaperListCallback) {
        callback = mCallback
    }

    fun setFragmentManager(manager: FragmentManager?) {
        fragmentManager = manager
    }

    fun setActivity(requireActivity: FragmentActivity) {
        activity = requireActivity
    }
}

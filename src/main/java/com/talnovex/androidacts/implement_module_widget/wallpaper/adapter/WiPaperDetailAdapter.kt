/*
 * Builds the rows of the wallpaper detail list, with a video row registered under view type 0 and
 * an ad row under view type 2. The host supplies the view, launcher data, callback, fragment
 * manager and activity through the setters. Each new holder is cast to WiWallPaperBaseHolder,
 * receives those values and its view type, and only then runs setupViews.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.adapter

import mvp.BaseView
import launcher.ActivityLauncher
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseMultiAdapter
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder.WiAdDrawInformationHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder.WiVideoHolder
import javax.inject.Inject
import callback.PaperDetailCallback

class WiPaperDetailAdapter @Inject constructor() : WiBaseMultiAdapter<WiChildItemInfo>() {

    private var callback: PaperDetailCallback? = null
    private var fragmentManager: FragmentManager? = null
    private var dataInfo: ActivityLauncher? = null
    private var activity: FragmentActivity? = null
    private var view: BaseView? = null

    init {
        registerViewType(0, WiVideoHolder::class.java, R.layout.wi_item_wallpaper_video)
        registerViewType(2, WiAdDrawInformationHolder::class.java, R.layout.wi_item_paper_ad_draw_information)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiBaseViewHolder<*> {
        // The cast requires every registered holder class to extend WiWallPaperBaseHolder; any
        // other class makes creation throw ClassCastException.
        val holder = super.onCreateDefViewHolder(parent, viewType) as WiWallPaperBaseHolder<*>

        holder.assignCallback(callback)
        holder.assignFragmentManager(fragmentManager)
        holder.activity = activity
        holder.dataInfo = dataInfo
        holder.viewType = viewType
        // setView must be called before the first holder is created, because a null view fails
        // here with a NullPointerException.
        holder.assignView(this@WiPaperDetailAdapter.view!!)
        // This runs last so that setupViews sees every value assigned above.
        holder.setupViews()
        return holder
    }

    /**
     * Setter values are copied into each holder when it is created, so a setter call affects only
     * holders created after it.
     */
    fun setView(view: BaseView) {
        this.view = view
    }

    fun setDataInfo(dataInfo: ActivityLauncher?) {
        this.dataInfo = dataInfo
    }

    fun setCallback(mCallback: PaperDetailCallback) {
        callback = mCallback
    }

    fun setFragmentManager(manager: FragmentManager?) {
        fragmentManager = manager
    }

    fun setActivity(requireActivity: FragmentActivity) {
        activity = requireActivity
    }

}

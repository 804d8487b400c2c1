package com.talnovex.androidacts.implement_module_widget.widget.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseMultiAdapter
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiAdSearchViewHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiHotSearchItemHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchHotInfo
import launcher.ActivityLauncher

/** The hot search words (type 0) and the banner ad after them (type 1); holders get the host before setup. */
class WiHotSearchListAdapter : WiBaseMultiAdapter<WiSearchHotInfo>() {
    private var listener: ActivityLauncher? = null
    private var fragmentManager: FragmentManager? = null
    private var activity: FragmentActivity? = null

    init {
        addItemType(0, WiHotSearchItemHolder::class.java, R.layout.wi_item_hot_search)
        addItemType(1, WiAdSearchViewHolder::class.java, R.layout.wi_item_search_banner_ad)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiBaseViewHolder<*> {
        val holder = super.onCreateDefViewHolder(parent, viewType) as WiListBaseHolder<*>
        holder.setFragmentManager(fragmentManager)
        holder.setActivity(activity)
        holder.setDataInfo(listener)
        holder.setViewTypeValue(viewType)
        holder.setupViews()
        return holder
    }

    fun setHostActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    fun setInputDialogListener(listener: ActivityLauncher?) {
        this.listener = listener
    }

    fun registerFragmentManager(manager: FragmentManager?) {
        fragmentManager = manager
    }
}

/*
 * Builds a list of WiChildListInfo items in which view types 0, 1 and 2 all use WiWidgetHolder
 * with the same layout, the holder telling them apart through updateViewType. It follows the same
 * creation path as the search result adapter: the stored FragmentManager, FragmentActivity and
 * launcher go to each new holder, then setupViews runs.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseMultiAdapter
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiWidgetHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiChildListInfo
import javax.inject.Inject
import launcher.ActivityLauncher

class WiWidgetListAdapter @Inject constructor() : WiBaseMultiAdapter<WiChildListInfo>() {
    private var listener: ActivityLauncher? = null
    private var fragmentManager: FragmentManager? = null
    private var activity: FragmentActivity? = null

    init {
        addItemType(0, WiWidgetHolder::class.java, R.layout.wi_item_widget)
        addItemType(1, WiWidgetHolder::class.java, R.layout.wi_item_widget)
        addItemType(2, WiWidgetHolder::class.java, R.layout.wi_item_widget)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiBaseViewHolder<*> {
        // WiWidgetHolder must be a WiListBaseHolder, or this cast throws ClassCastException.
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType) as WiListBaseHolder<*>
        baseViewHolder.assignFragmentManager(fragmentManager)
        baseViewHolder.updateActivity(activity)
        baseViewHolder.updateDataInfo(listener)
        baseViewHolder.updateViewType(viewType)
        // Null values reach the holder unchanged when a setter was not called before this holder
        // was created.
        baseViewHolder.setupViews()
        return baseViewHolder
    }

    fun setFragmentManager(manager: FragmentManager?) {
        fragmentManager = manager
    }

    fun setListener(listener: ActivityLauncher?) {
        this.listener = listener
    }

    /**
     * Unlike the other setters this one takes a non-null activity, but the field stays null until
     * it is called.
     */
    fun setActivity(requireActivity: FragmentActivity) {
        activity = requireActivity
    }
}

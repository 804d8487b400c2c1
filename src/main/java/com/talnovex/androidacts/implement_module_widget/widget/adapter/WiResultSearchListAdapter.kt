/*
 * Builds the rows of a search result list of WiSearchResultItemInfo items, where types 0 to 2 use
 * the widget holder, 3 the theme list holder and 4 the empty search holder. The adapter is created
 * by injection with no data. The FragmentManager, FragmentActivity and launcher set through the
 * setters are copied into each holder when it is created, followed by its view type and a
 * setupViews call. Setters called after rows exist only reach holders created afterwards.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseMultiAdapter
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.theme.viewholder.WiThemeListHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiSearchEmptyHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiWidgetHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchResultItemInfo
import javax.inject.Inject
import launcher.ActivityLauncher

class WiResultSearchListAdapter @Inject constructor() : WiBaseMultiAdapter<WiSearchResultItemInfo>() {
    private var listener: ActivityLauncher? = null
    private var fragmentManager: FragmentManager? = null
    private var activity: FragmentActivity? = null

    init {
        addItemType(3, WiThemeListHolder::class.java, R.layout.wi_item_theme_list)
        addItemType(4, WiSearchEmptyHolder::class.java, R.layout.wi_item_search_empty)
        addItemType(0, WiWidgetHolder::class.java, R.layout.wi_item_widget)
        addItemType(1, WiWidgetHolder::class.java, R.layout.wi_item_widget)
        addItemType(2, WiWidgetHolder::class.java, R.layout.wi_item_widget)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiBaseViewHolder<*> {
        // All three registered holder classes must be WiListBaseHolder subclasses, or this cast
        // throws ClassCastException; unlike WiMyAdapter there is no EditUpListener to pass.
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType) as WiListBaseHolder<*>
        baseViewHolder.assignFragmentManager(fragmentManager)
        baseViewHolder.updateActivity(activity)
        baseViewHolder.updateDataInfo(listener)
        baseViewHolder.updateViewType(viewType)
        // setupViews comes last so the holder's views are prepared after its fragment manager,
        // activity, launcher and view type are in place.
        baseViewHolder.setupViews()
        return baseViewHolder
    }

    fun setFragmentManager(manager: FragmentManager?) {
        fragmentManager = manager
    }

    fun setListener(listener: ActivityLauncher?) {
        this.listener = listener
    }

    fun setActivity(requireActivity: FragmentActivity) {
        activity = requireActivity
    }
}

/*
 * Backs a multi-type list of WiChildThemeInfo rows. View types 0 to 3 map to WiThemeListHolder,
 * WiThemeBloggerHolder, WiAdInformationHolder and WiThemeEmptyHolder. The adapter is built by
 * injection with no data, so its rows are supplied later through the base adapter. Each new holder
 * copies the fragment manager, activity and dataInfo held here at that moment. bindLifecycle
 * passes the owner's lifecycle events to the holders through dispatchLifecycleEvent.
 */
package com.talnovex.androidacts.implement_module_widget.theme.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseMultiAdapter
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.viewholder.WiThemeBloggerHolder
import com.talnovex.androidacts.implement_module_widget.theme.viewholder.WiThemeEmptyHolder
import com.talnovex.androidacts.implement_module_widget.theme.viewholder.WiThemeListHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder.WiAdInformationHolder
import launcher.ActivityLauncher
import javax.inject.Inject

class WiThemeListAdapter @Inject constructor() : WiBaseMultiAdapter<WiChildThemeInfo>() {

    private var fragmentManager: FragmentManager? = null
    private var activity: FragmentActivity? = null
    var dataInfo: ActivityLauncher? = null

    init {
        registerViewType(
            0,
            WiThemeListHolder::class.java,
            R.layout.wi_item_theme_list
        )
        registerViewType(
            1,
            WiThemeBloggerHolder::class.java,
            R.layout.wi_item_theme_blogger
        )
        registerViewType(
            2,
            WiAdInformationHolder::class.java,
            R.layout.wi_item_paper_ad_information
        )
        registerViewType(
            3,
            WiThemeEmptyHolder::class.java,
            R.layout.wi_item_my_widget_empty
        )
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiBaseViewHolder<*> {
        return super<WiBaseMultiAdapter>.onCreateDefViewHolder(parent, viewType).apply {
            // Every registered holder must extend WiListBaseHolder, or this cast throws
            // ClassCastException.
            this as WiListBaseHolder<*>
            // These values are copied only when the holder is created. setFragmentManager,
            // setActivity and dataInfo must be set before the list first creates holders; holders
            // that already exist keep the old values.
            this.fragmentManager = this@WiThemeListAdapter.fragmentManager
            this.activity = this@WiThemeListAdapter.activity
            this.dataInfo = this@WiThemeListAdapter.dataInfo
            this.updateViewType(viewType)
            this.setupViews()
        }
    }

    fun setFragmentManager(manager: FragmentManager?) {
        fragmentManager = manager
    }

    fun setActivity(requireActivity: FragmentActivity) {
        activity = requireActivity
    }

    /** Passes the owner's lifecycle events on to the holders that follow them (video, ads). */
    fun bindLifecycle(owner: LifecycleOwner?) {
        // A null owner adds nothing. Each call adds one more observer, so events reach the holders
        // once per call. An observer added late is first stepped through every event up to the
        // owner's current state. valueOf throws IllegalArgumentException for any event name that
        // has no matching ViewLifecycleEvent constant.
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            dispatchLifecycleEvent(WiBaseViewHolder.ViewLifecycleEvent.valueOf(event.name))
        })
    }
}

/*
 * Shows a theme's parts as a multi-type list of WiItemThemeInfo rows. View types 2 to 5 are each
 * bound to one holder and one layout. Each new holder receives the activity, fragment manager and
 * dataInfo stored at that moment, then its view type, and then sets up its views. bindLifecycle
 * passes the owner's lifecycle events on to the holders.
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
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.viewholder.WiThemeIconCheckHolder
import com.talnovex.androidacts.implement_module_widget.theme.viewholder.WiThemeIconHolder
import com.talnovex.androidacts.implement_module_widget.theme.viewholder.WiThemeIllustratingHolder
import com.talnovex.androidacts.implement_module_widget.theme.viewholder.WiThemeWallPaperHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import launcher.ActivityLauncher

/**
 * A non-null list is copied into a new mutable list, so later changes to the caller's list do not
 * reach the adapter.
 */
class WiThemeResourceAdapter(data: List<WiItemThemeInfo>?) : WiBaseMultiAdapter<WiItemThemeInfo>(data?.toMutableList()) {

    private var activity: FragmentActivity? = null
    private var fragmentManager: FragmentManager? = null
    var dataInfo: ActivityLauncher? = null

    init {
        // 主题的 模块 icon
        registerViewType(2, WiThemeIconHolder::class.java, R.layout.wi_item_theme_icon)
        // 主题的 插画 模块
        registerViewType(3, WiThemeIllustratingHolder::class.java, R.layout.wi_item_theme_illustrating)
        // Type 5 uses the checkable icon holder and layout, and type 4 uses the wallpaper holder
        // and layout.
        registerViewType(5, WiThemeIconCheckHolder::class.java, R.layout.wi_item_theme_icon_check)
        registerViewType(4, WiThemeWallPaperHolder::class.java, R.layout.wi_item_theme_wallpaper)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiBaseViewHolder<*> {
        return super<WiBaseMultiAdapter>.onCreateDefViewHolder(parent, viewType).apply {
            // Every registered holder must extend WiListBaseHolder, or this cast throws
            // ClassCastException. The values copied next are read only when the holder is created,
            // so the setters and dataInfo must be set before holders are made.
            this as WiListBaseHolder<*>
            this.fragmentManager = this@WiThemeResourceAdapter.fragmentManager
            this.activity = this@WiThemeResourceAdapter.activity
            this.dataInfo = this@WiThemeResourceAdapter.dataInfo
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
        // A null owner registers nothing. Each call adds one more observer, so events reach the
        // holders once per call. valueOf throws IllegalArgumentException if an event name has no
        // matching ViewLifecycleEvent constant.
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            dispatchLifecycleEvent(WiBaseViewHolder.ViewLifecycleEvent.valueOf(event.name))
        })
    }
}

/*
 * Feeds WiItemThemeInfo rows into a multi-type list with three registered view types: 0, 1 and 6.
 * Each type is tied to one holder class and one layout. The host passes in the activity, the
 * fragment manager and dataInfo through setters. Every new holder takes these values as they stand
 * when it is created, then receives its view type and sets up its views.
 */
package com.talnovex.androidacts.implement_module_widget.theme.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseMultiAdapter
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.viewholder.WiBannerHolder
import com.talnovex.androidacts.implement_module_widget.theme.viewholder.WiThemeUserHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiAdSearchViewHolder
import launcher.ActivityLauncher

class WiThemeDetailAdapter(data: List<WiItemThemeInfo>?) :
    WiBaseMultiAdapter<WiItemThemeInfo>(data?.toMutableList()) {

    private var activity: FragmentActivity? = null
    private var fragmentManager: FragmentManager? = null
    var dataInfo: ActivityLauncher? = null

    init {
        registerViewType(
            0,
            WiBannerHolder::class.java,
            R.layout.wi_item_theme_banner
        )
        registerViewType(
            1,
            WiThemeUserHolder::class.java,
            R.layout.wi_item_theme_user
        )
        registerViewType(
            6,
            WiAdSearchViewHolder::class.java,
            R.layout.wi_item_edit_banner_ad
        )
    }

    fun setActivity(requireActivity: FragmentActivity) {
        activity = requireActivity
    }

    fun setFragmentManager(manager: FragmentManager?) {
        fragmentManager = manager
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiListBaseHolder<*> {
        // Every registered holder must extend WiListBaseHolder, or this cast throws
        // ClassCastException.
        val holder = super<WiBaseMultiAdapter>.onCreateDefViewHolder(parent, viewType) as WiListBaseHolder<*>
        // Holders copy these values only once, at creation, so the setters and dataInfo must be
        // set before the list first creates holders. Holders created earlier keep the values they
        // had.
        holder.fragmentManager = fragmentManager
        holder.activity = activity
        holder.dataInfo = dataInfo
        holder.updateViewType(viewType)
        holder.setupViews()
        return holder
    }

}

/*
 * Builds the rows of a multi-type list of WiMyListInfo items, registering six view types across
 * four holder classes and layouts. Callers store a launcher, an EditUpListener, a FragmentManager
 * and a FragmentActivity through the setters. Each time a holder is created, onCreateDefViewHolder
 * hands it the current values and its view type, then calls bindViews. The setters need to run
 * before the first rows are laid out, because holders already created keep what they were given.
 * Detaching any row from the window releases the shared WoodenFishPlayer.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.adapter.EditUpListener
import app.settings.WoodenFishPlayer
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseMultiAdapter
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiMyAdHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiMyBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiMyEmptyHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiMyHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiMyLikeHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo
import launcher.ActivityLauncher

class WiMyAdapter(data: MutableList<WiMyListInfo>?) : WiBaseMultiAdapter<WiMyListInfo>(data) {
    private var listener: ActivityLauncher? = null
    private var callback: EditUpListener? = null
    private var fragmentManager: FragmentManager? = null
    private var activity: FragmentActivity? = null

    init {
        // Types 0, 1 and 2 share one holder class and layout; the holder learns which one it is
        // from attachLayoutType in onCreateDefViewHolder.
        addItemType(0, WiMyHolder::class.java, R.layout.wi_item_my_widget)
        addItemType(1, WiMyHolder::class.java, R.layout.wi_item_my_widget)
        addItemType(2, WiMyHolder::class.java, R.layout.wi_item_my_widget)
        addItemType(3, WiMyLikeHolder::class.java, R.layout.wi_item_my_widget_like)
        addItemType(4, WiMyEmptyHolder::class.java, R.layout.wi_item_my_widget_empty)
        addItemType(5, WiMyAdHolder::class.java, R.layout.wi_item_paper_ad_information)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiBaseViewHolder<*> {
        // Every registered holder class must be a WiMyBaseHolder, otherwise this cast throws
        // ClassCastException.
        val baseViewHolder =
            super.onCreateDefViewHolder(parent, viewType) as WiMyBaseHolder<*>
        baseViewHolder.attachListener(callback)
        baseViewHolder.attachFragmentManager(fragmentManager)
        baseViewHolder.attachActivity(activity)
        baseViewHolder.attachCallback(listener)
        baseViewHolder.attachLayoutType(viewType)
        // bindViews runs after the attach calls so view setup can use the dependencies just passed
        // in; any of them may still be null if its setter was never called.
        baseViewHolder.bindViews()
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

    fun setCallback(mCallback: EditUpListener) {
        callback = mCallback
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        // This runs for every row type, not only one that plays sound, so scrolling any row off
        // screen releases the player.
        super.onViewDetachedFromWindow(holder)
        // Stop any sound that is still playing once an item leaves the screen
        WoodenFishPlayer.getInstance().release()
    }
}

/*
 * Multi-type list adapter for a mine screen that maps view types 0 to 4 onto holder classes and
 * item layouts. It then hands each new holder the dependencies it needs, so the holders, not the
 * adapter, deal with callbacks. The setters must be called before holders are created, because the
 * values are passed into each holder only at creation. Later changes do not reach holders that
 * already exist.
 */
package com.talnovex.androidacts.implement_module_widget.mine.adapter

import launcher.ActivityLauncher

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.mine.MineContract

import com.elvivan.module.res.R
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseMultiAdapter
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiMineInfo
import com.talnovex.androidacts.implement_module_widget.mine.viewholder.WiCardHolder
import com.talnovex.androidacts.implement_module_widget.mine.viewholder.WiFunctionHolder
import com.talnovex.androidacts.implement_module_widget.mine.viewholder.WiMineAdISmallInformationHolder
import com.talnovex.androidacts.implement_module_widget.mine.viewholder.WiUserHolder
import com.talnovex.androidacts.implement_module_widget.mine.viewholder.WiVipHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder

/**
 * 各部分回调交由ViewHolder处理
 */

class WiMineAdapter(data: MutableList<WiMineInfo>? = null) :
    WiBaseMultiAdapter<WiMineInfo>(data) {
    private var fragmentManager: FragmentManager? = null //传给ViewHolder使用
    private var listener: ActivityLauncher? = null
    private var activity: FragmentActivity? = null
    private var callback: MineContract? = null

    init {
        // Each number pairs a holder class with the layout registered for it, and items are
        // expected to report one of these numbers as their view type.
        registerViewType(0, WiUserHolder::class.java, R.layout.dy_item_mine_user)
        registerViewType(1, WiVipHolder::class.java, R.layout.dy_item_mine_vip)
        registerViewType(2, WiCardHolder::class.java, R.layout.dy_item_mine_card)
        registerViewType(3, WiFunctionHolder::class.java, R.layout.dy_item_mine_function)
        registerViewType(
            4,
            WiMineAdISmallInformationHolder::class.java,
            R.layout.dy_item_paper_ad_information
        )
    }

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    fun setListener(listener: ActivityLauncher?) {
        this.listener = listener
    }

    fun setActivity(requireActivity: FragmentActivity) {
        this.activity = requireActivity
    }

    fun setCallback(mCallback: MineContract) {
        this.callback = mCallback
    }

    //父类创建ViewHolder后，向其传入回调与依赖
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WiListBaseHolder<*> {
        // The cast assumes every registered holder extends WiListBaseHolder; a holder of any other
        // type would throw ClassCastException here.
        val holder = super.onCreateDefViewHolder(parent, viewType) as WiListBaseHolder<*>
        holder.assignFragmentManager(fragmentManager)
        holder.updateActivity(activity)
        holder.updateDataInfo(listener)
        holder.updateViewType(viewType)
        holder.updateCallback(callback)
        // setupViews runs last so the holder already has its fragment manager, activity, launcher,
        // view type and callback when it builds its views.
        holder.setupViews()

        return holder
    }
}

/*
 * Hosts a two-page wallpaper pager whose pages are switched only through a custom tab strip. When
 * initView runs, setupTabs builds two tab entries and attaches a pager adapter to
 * lastVisiblePosition. It then hands the entries to lastRequestedPage and wires the tab click
 * callback to set the pager's current item. Finally it supplies one WiWallpaperHomeFragment per
 * entry to the adapter. Each page receives a "type" argument taken from the id list at the same
 * index.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.fragment

import me.charity.core.base.fragment.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Route
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentWallpaperBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemTabInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.view.WiSkinTabLayout

import me.charity.core.adapter.InnerPagerState2Adapter

@AndroidEntryPoint(BaseBindingFragment::class)
@Route(path = "/widget/fragment/WiWallPaperFragment")
class WiWallPaperFragment : Hilt_WiWallPaperFragment<WiFragmentWallpaperBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(args: Bundle?): WiWallPaperFragment {
            val fragment = WiWallPaperFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    fun setupTabs() {
        val items = ArrayList<WiItemTabInfo>()
        val name: ArrayList<String> = arrayListOf("静态壁纸", "动态壁纸")
        val id: ArrayList<String> = arrayListOf("static_wallpaper", "dynamic_wallpaper")
        for (index in 0 until 2) {
            val tabItem = WiItemTabInfo().also {
                it.name = name[index]
                // The tab id is the position as text, "0" or "1", not the string from the id list;
                // that list is used only below, for the page arguments.
                it.id = "$index"
            }
            items.add(tabItem)
        }
        val adapter = InnerPagerState2Adapter(this)
        mBinding.lastVisiblePosition.let {
            it.adapter = adapter
            it.offscreenPageLimit = 1
            // pages are switched only through the tabs, not by swiping
            it.setCurrentItem(0)
            it.isUserInputEnabled = false
        }
        // The tabs get the same items list that later sizes the fragment list, so tab positions
        // and page positions line up one to one.
        mBinding.lastRequestedPage.populateTabs(true, items)
        mBinding.lastRequestedPage.setOnSkinClickListener(object : WiSkinTabLayout.OnSkinClickListener {
            override fun onSkinClick(position: Int, item: WiItemTabInfo) {
                mBinding.lastVisiblePosition.setCurrentItem(position)
            }
        })

        val fragments = ArrayList<WiWallpaperHomeFragment>()
        for (i in 0 until items.size) {
            // Page i gets type id[i], so tab 0 maps to "static_wallpaper" and tab 1 to
            // "dynamic_wallpaper"; name and id must keep at least as many entries as items.
            fragments.add(WiWallpaperHomeFragment.newInstance(bundleOf("type" to id[i])))
        }
        adapter.setFragments(fragments)
    }

    override fun initView() {
        super.initView()
        setupTabs()
    }
}

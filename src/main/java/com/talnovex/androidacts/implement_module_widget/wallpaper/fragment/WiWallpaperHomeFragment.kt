/*
 * Shows wallpaper categories as tabs over a pager, with one child wallpaper fragment per category.
 * initView attaches the retry click and an empty adapter. loadData asks the presenter for tabs
 * using the "type" argument, and onTabsLoaded fills the adapter and the tab strip. On error a
 * network container is shown; tapping it either reports no connection or hides the container and
 * loads again.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.fragment

import me.charity.core.base.fragment.BaseMvpFragment

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.route.setVisible
import app.tab.TabInfo
import app.wallpaper2.WallpaperCategoryPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentWallpaperHomeBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemTabInfo
import me.charity.core.adapter.InnerPagerState2Adapter
import wallpaper.mvp.TabContracts

@Route(path = "/widget/fragment/WiWallpaperHomeFragment")
@AndroidEntryPoint(BaseMvpFragment::class)
class WiWallpaperHomeFragment : Hilt_WiWallpaperHomeFragment<WiFragmentWallpaperHomeBinding, TabContracts.TabCallback, WallpaperCategoryPresenter>(), TabContracts.TabCallback,
    View.OnClickListener {


    private var adapter: InnerPagerState2Adapter? = null

    companion object {
        fun newInstance(args: Bundle?): WiWallpaperHomeFragment {
            val fragment = WiWallpaperHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only clicks on the network container are handled. Without a connection it stays visible with
     * a failure message; otherwise retryLoad runs.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == binding.NetContainer.NetContainer.id) {
            if (!NetworkUtils.isConnected()) {
                showFailed("请连接网络")
            } else {
                retryLoad()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.NetContainer.NetContainer.setOnClickListener(this)
        setupViewPager()
    }

    override fun loadData() {
        // A missing "type" argument passes null to loadTabs.
        val string = arguments?.getString("type")
        presenter.loadTabs(string)
    }
    private fun setupViewPager() {
        adapter = InnerPagerState2Adapter(this)
        val vp = binding.viewPagerHome
        vp.adapter = adapter
        vp.currentItem = 0
    }

    override fun onTabsLoaded(itemTabList: List<WiItemTabInfo>) {
        setupTabs(itemTabList)
    }

    private fun setupTabs(itemTabList: List<WiItemTabInfo>?) {
        // 处理空数据情况
        if (itemTabList.isNullOrEmpty()) return

        // 准备标签和内容
        val tabs = ArrayList<TabInfo>()
        // Copies only the name and id of each loaded tab into a fresh WiItemTabInfo, which serves
        // as the tab strip entry.
        itemTabList.indices.forEachIndexed { i, position ->
            val tab2 = WiItemTabInfo()
            tab2.name = itemTabList[i].name;
            tab2.id = itemTabList[i].id
            tabs += tab2
        }

        // 配置ViewPager
        binding.viewPagerHome.offscreenPageLimit = (tabs.size - 1).coerceAtLeast(1)
        // 创建Fragment列表

        val contentFragments = ArrayList<WiWallpaperChildFragment>();
        // Each child gets its category id and a "type" of "fromWallPaper", so fragment i lines up
        // with tab i.
        for (i in 0 until tabs.size) {
            contentFragments.add(WiWallpaperChildFragment.newInstance(bundleOf("id" to itemTabList[i].id,
                "type" to "fromWallPaper")))
        }

        // 设置数据
        adapter?.setFragments(contentFragments)
        if (!tabs.isEmpty()) {
            binding.tabLayout.setViewPager(binding.viewPagerHome, tabs)
        }
    }

    /**
     * Any load error reveals the network container, which the user taps to retry.
     */
    override fun onError(throwable: Throwable) {
        setVisible(binding.NetContainer.NetContainer, true)
    }

    /**
     * Hides the container first, so it stays hidden unless onError runs again.
     */
    private fun retryLoad() {
        setVisible(binding.NetContainer.NetContainer, false);
        loadData()
    }
}

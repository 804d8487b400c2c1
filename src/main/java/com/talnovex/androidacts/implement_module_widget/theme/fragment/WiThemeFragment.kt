/*
 * Hosts theme categories as swipeable tabs. loadData calls reload, which asks the presenter for
 * categories; onTabsLoaded then builds one WiThemeChildFragment per category, passing its id,
 * gives them to the pager adapter and binds the tab strip to the pager. A load error reveals a
 * network container, and tapping it checks connectivity before hiding it and reloading. A search
 * bar and a web entry each open their own screens.
 */
package com.talnovex.androidacts.implement_module_widget.theme.fragment

import me.charity.core.base.fragment.BaseMvpFragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.talnovex.androidacts.export_module_widget.provider.WebProvider
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentThemeBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemTabInfo
import contract.ThemeTabContract.ThemeTabView
import dagger.hilt.android.AndroidEntryPoint
import app.route.navigateTo
import app.route.setVisible
import me.charity.core.adapter.InnerPagerState2Adapter
import app.theme.WallpaperCategoryPresenter
import app.tab.TabInfo

/**
 * 主题Fragment
 */
@Route(path = "/widget/fragment/WiThemeFragment")
@AndroidEntryPoint(BaseMvpFragment::class)
class WiThemeFragment :
    Hilt_WiThemeFragment<WiFragmentThemeBinding, ThemeTabView, WallpaperCategoryPresenter>(),
    ThemeTabView, View.OnClickListener {

    companion object {
        fun newInstance(bundle: Bundle?): WiThemeFragment {
            val fragment = WiThemeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        super.initView()

        // The network container and web entry go through onClick below, while search uses its own
        // lambda.
        mBinding.NetContainer.NetContainer.setOnClickListener(this)
        mBinding.webEntry.setOnClickListener(this)
        // Search opens with type "2", which the search screen receives in its bundle.
        mBinding.searchView.setOnClickListener {
            navigateTo(
                "/widget/activity/WiSearchActivity",
                bundleOf("type" to "2")
            )

        }

        setupPager()

    }

    /**
     * Created in setupPager and filled later by setupTabs; the safe call there skips filling if it
     * was never created.
     */
    private var pagerAdapter: InnerPagerState2Adapter? = null


    private fun setupPager() {

        pagerAdapter = InnerPagerState2Adapter(this@WiThemeFragment)
        mBinding.viewPagerHome.apply {
            adapter = pagerAdapter

            // 强制初始显示第一页
            currentItem = 0

        }

    }


    /**
     * Any presenter error only reveals the retry container; the tabs already shown stay as they
     * are.
     */
    override fun onError(throwable: Throwable) {
        mBinding.NetContainer.NetContainer.setVisible(true)
    }

    override fun reload() {
        presenter.loadCategories()
    }

    /** The category tabs are asked for when the tab first loads. */
    override fun loadData() {
        super.loadData()
        reload()
    }


    override fun onClick(v: View) {
        super.onClick(v)

        when (v) {

            // Without a connection, the container stays visible and a message is shown, so a tap
            // can be retried.
            mBinding.NetContainer.NetContainer -> {
                if (!NetworkUtils.isConnected()) {
                    showFailed("请连接网络")
                    return
                }
                onNetworkReady()
            }

            mBinding.webEntry -> {
                WebProvider.openWebPage(requireContext(), 3)
            }
        }
    }

    private fun onNetworkReady() {
        mBinding.NetContainer.NetContainer.setVisible(false)
        reload()
    }


    override fun onTabsLoaded(itemTabList: MutableList<WiItemTabInfo>) {
        setupTabs(itemTabList)
    }


    /**
     * An empty or null category list returns early, leaving the pager and tabs unchanged.
     */
    private fun setupTabs(itemTabList: MutableList<WiItemTabInfo>?) {

        if (itemTabList.isNullOrEmpty()) return


        // Copies only name and id into new WiItemTabInfo objects, which the tab strip accepts as
        // TabInfo.
        val tabList: ArrayList<TabInfo> = ArrayList<TabInfo>()
        for (i in itemTabList.indices) {
            val info = WiItemTabInfo()
            info.name = itemTabList[i].name
            info.id = itemTabList[i].id
            tabList.add(info)
        }

        // 设置 Fragment 缓存数量，ViewPager2 不接受 0
        mBinding.viewPagerHome.offscreenPageLimit = (tabList.size - 1).coerceAtLeast(1) // 缓存所有

        // One child per category in list order, so pager position i matches tab i; with 4 tabs the
        // limit above is 3 and all pages stay alive, while 1 tab gives 0, raised to 1.
        val fragmentList: ArrayList<Fragment> = ArrayList()


        for (i in tabList.indices) {
            val fragment = WiThemeChildFragment.newInstance(
                bundleOf(
                    "id" to itemTabList[i].id,
                )
            )
            fragmentList.add(fragment)
        }

        pagerAdapter?.setFragments(fragmentList)

        if (tabList.isNotEmpty()) {
            mBinding.tabLayout.setViewPager(mBinding.viewPagerHome, tabList)
        }


    }


}

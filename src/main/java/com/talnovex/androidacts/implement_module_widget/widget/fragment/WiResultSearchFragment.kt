/*
 * Hosts a two-tab pager of search results, one page for widgets (id "1") and one for themes (id
 * "2"). onInitView sets the pager adapter and then builds the tabs and their page fragments.
 * applySearchResult picks the starting page from the routed type and the empty or non-empty result
 * sets, then pushes items to each list page. resetResults and clearSearchResults both empty the
 * pages; only resetResults also returns to page 0.
 */
package com.talnovex.androidacts.implement_module_widget.widget.fragment

import me.charity.core.base.fragment.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentResultSearchBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemTabInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchResultInfo
import app.tab.TabInfo
import me.charity.core.adapter.InnerPagerState2Adapter

@Route(path = "/widget/fragment/WiResultSearchFragment")
@AndroidEntryPoint(BaseBindingFragment::class)
class WiResultSearchFragment : Hilt_WiResultSearchFragment<WiFragmentResultSearchBinding>() {
    private var pagerAdapter: InnerPagerState2Adapter? = null
    /**
     * Stays null until initTabs runs, so applySearchResult returns early before then.
     */
    private var tabs: List<TabInfo?>? = null
    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()

    @JvmField
    @Autowired(name = "type")
    var type: String? = ""

    override fun onInitView() {
        super.onInitView()
        initPagerAdapter()
        initTabs()
    }

    private fun initPagerAdapter() {
        pagerAdapter = InnerPagerState2Adapter(this)
        mBinding.viewPager.adapter = pagerAdapter
    }

    /**
     * 初始化tab
     */
    private fun initTabs() {
        val list = ArrayList<TabInfo?>()
        tabs = list
        list.add(WiItemTabInfo("1", "\u7ec4\u4ef6"))
        list.add(WiItemTabInfo("2", "\u4e3b\u9898"))
        fragments.clear()

        val tab = tabs!!
        // With two tabs the limit is 1, so the page that is not shown stays alive and can take new
        // results.
        mBinding.viewPager.offscreenPageLimit = tab.size - 1
        for (tabInfo in tab) {
            // The cast assumes every tab is a WiItemTabInfo. An id other than "1" or "2" adds no
            // page.
            when ((tabInfo as WiItemTabInfo).id) {
                "1" -> {
                    fragments.add(
                        WiResultSearchWidgetFragment.Companion.newInstance(
                            null
                        )
                    )
                }

                "2" -> {
                    fragments.add(
                        WiResultSearchThemeFragment.Companion.newInstance(
                            null
                        )
                    )
                }
            }
        }
        pagerAdapter?.setFragments(fragments)
        if (!tab.isEmpty()) {
            mBinding.tabLayout.setViewPager(mBinding.viewPager, tab)
        }
    }

    /**
     * 更新结果
     */
    fun applySearchResult(resultInfo: WiSearchResultInfo) {
        val themInfos = resultInfo.searchThemesInfo
        val widgetInfos = resultInfo.searchComponentsInfo
        val tab = tabs
        if (tab.isNullOrEmpty()) return
        // Example: type "1" with no widgets but some themes gives currentItem = 2 - 1 = 1, the
        // themes page; any unknown type shows page 0.
        when (type) {
            "1" -> {
                //当我们点击小组件进来时，我们希望先显示组件，如果组件为空，而主题不为空，我们要显示最后一页
                if (widgetInfos.isNullOrEmpty() && !themInfos.isNullOrEmpty()) {
                    mBinding.viewPager.currentItem = tab.size - 1
                } else {
                    mBinding.viewPager.currentItem = 0
                }
            }

            "2" -> {
                //当我们点击主题进来时，我们希望先显示主题，如果主题为空，而组件不为空，我们要显示第一页
                if (themInfos.isNullOrEmpty() && !widgetInfos.isNullOrEmpty()) {
                    mBinding.viewPager.currentItem = 0
                } else {
                    mBinding.viewPager.currentItem = tab.size - 1
                }
            }

            else -> {
                mBinding.viewPager.currentItem = 0
            }
        }
        val fragments = this.fragments
        fragments.forEachIndexed { _, fragment ->
            if (fragment is WiResultSearchListFragment) {
                fragment.submitList(fragment.buildItems(resultInfo))
            }
        }
    }

    /**
     * 重置结果,滑动到首页
     */
    fun resetResults() {
        mBinding.viewPager.currentItem = 0
        val fragments = this.fragments
        for (fragment in fragments) {
            if (fragment is WiResultSearchListFragment) {
                // Sends a plain empty list, whereas clearSearchResults goes through
                // buildItems(null) and leaves the current page unchanged.
                fragment.submitList(ArrayList())
            }
        }
    }

    /**
     * 清除搜索结果
     */
    fun clearSearchResults() {
        val fragments = this.fragments
        fragments.forEachIndexed { _, fragment ->
            if (fragment is WiResultSearchListFragment) {
                fragment.submitList(fragment.buildItems(null))
            }
        }
    }
}

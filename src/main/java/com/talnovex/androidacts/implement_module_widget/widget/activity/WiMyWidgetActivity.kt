/*
 * Shows three tabs of widget lists, with one WiMyWidgetFragment per tab index, and lets the user
 * switch a delete-management mode on and off for all of them. onCreate styles the status bar,
 * wires the title bar and manage button, then builds the tabs and the pager. The manage button
 * walks the same fragments list that setupPages fills, so each mode change reaches every page. The
 * title bar's right button opens a web page through WebProvider.
 */
package com.talnovex.androidacts.implement_module_widget.widget.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.talnovex.androidacts.export_module_widget.provider.WebProvider
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityMyWidgetBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.SlidingTabInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WiMyWidgetFragment
import ui.contract.MyListContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.adapter.InnerPagerState2Adapter
import app.widget.edit.WidgetDeletePresenter
import app.tab.TabInfo
import com.hjq.bar.OnTitleBarListener as TitleBarListener

@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/widget/activity/WiMyWidgetActivity")
class WiMyWidgetActivity :
    Hilt_WiMyWidgetActivity<WiActivityMyWidgetBinding, MyListContract.MyListView, WidgetDeletePresenter>(),
    MyListContract.MyListView, TitleBarListener, View.OnClickListener {

    private var pagerAdapter: InnerPagerState2Adapter? = null
    /**
     * Current management state. It starts false, flips on each manage tap and is pushed to every
     * page fragment.
     */
    private var isManaging = false
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener(this)
        mBinding.tvManage.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == mBinding.tvManage.id) {
            // The label shows what the next tap will do. Entering management (false to true) shows
            // the complete string, and leaving it shows the manager string.
            if (isManaging) {
                mBinding.tvManage.text =
                    resources.getString(R.string.wi_my_widget_manager)
            } else {
                mBinding.tvManage.text =
                    resources.getString(R.string.wi_my_widget_complete)
            }
            isManaging = !isManaging
            // Walks the list filled by setupPages, so every tab gets the new mode, including tabs
            // that are not on screen.
            for (index in fragments.indices) {
                fragments[index].updateDeleteMode(isManaging)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(com.talnovex.androidacts.lib_biz.R.color.biz_white)
            .init()
        initListener()
        setupPages()
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        // The qualified super is required because both the base activity and TitleBarListener
        // supply onLeftClick. This picks the base activity's version.
        super<Hilt_WiMyWidgetActivity>.onLeftClick(titleBar)
    }

    override fun onRightClick(titleBar: TitleBar?) {
        WebProvider.instance.openWebPage(this, 2)
    }

    private val fragments = arrayListOf<WiMyWidgetFragment>()
    private fun setupPages() {
        // Cleared first so a repeat call does not append a second set of three fragments. Tabs and
        // fragments are built in the same loop, so tab i always matches WiMyWidgetFragment(i).
        fragments.clear()
        val tabs: MutableList<TabInfo> = mutableListOf()
        val titles = arrayOf("小号", "中号", "大号")
        for (i in titles.indices) {
            tabs.add(SlidingTabInfo().apply {
                title = titles[i]
            })
            fragments.add(WiMyWidgetFragment(i))
        }
        pagerAdapter = InnerPagerState2Adapter(this).apply {
            this.setFragments(this@WiMyWidgetActivity.fragments)
        }
        mBinding.viewPager.run {

            adapter = pagerAdapter
            // Keeps one page on each side of the current one alive. With three tabs, starting at
            // index 0 keeps index 1 ready.
            offscreenPageLimit = 1
            // 设置默认选中的 tab
            currentItem = 0
            // Binds the tab strip to this pager using the tab list, whose size matches the
            // adapter's three fragments.
            mBinding.tabLayout.setViewPager(this, tabs)
        }

    }

    override fun showList(list: List<WiMyListInfo>) {
    }

}

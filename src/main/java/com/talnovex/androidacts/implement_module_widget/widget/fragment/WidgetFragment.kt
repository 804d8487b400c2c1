/*
 * Shows a screen with a header (banner carousel and a row of shortcut entries) above a tab strip
 * bound to a ViewPager2 of WidgetListFragment pages. initView wires the clicks and creates empty
 * adapters. loadData then asks the presenter for tabs and header, and the presenter answers
 * through showTabs, showHeader or showError. The items list is shared by initTabs, updateTabStyles
 * and markTabRead, and index i refers to both tab i and page i. An event-bus message "biz_1001"
 * runs updateLaunchState, which relights the red dot, plays a fly animation and counts daily
 * launches to decide whether to show the permission guide.
 */
package com.talnovex.androidacts.implement_module_widget.widget.fragment

import me.charity.core.base.fragment.BaseMvpFragment

import dagger.hilt.android.AndroidEntryPoint
import app.route.navigateFragmentAndFinish
import app.route.postEvent
import app.route.setShown
import app.route.setVisible
import app.widget.edit.WidgetCategoryPresenter
import app.battery.BizSettings
import app.battery.DateUtils2
import util.RouteUtils
import app.settings.AppSettings
import app.settings.FlyAnimator
import settings.PermissionGuide
import app.tab.TabSelectListener
import app.tab.TabStyle
import ui.contract.TabContract
import toast.ToastUtils2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.OSUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentWidgetBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiOptionTabAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.SlidingTabImgInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiBannerInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiHeadInfo
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.bean.EventBusMessageEvent
import androidx.core.os.bundleOf

/**
 * 功能描述：装扮模块主界面
 */
@AndroidEntryPoint(BaseMvpFragment::class)
@Route(path = "/widget/fragment/WidgetFragment")
class WidgetFragment : Hilt_WidgetFragment<WiFragmentWidgetBinding, TabContract.TabView, WidgetCategoryPresenter>(),
    TabContract.TabView,
    View.OnClickListener {
    /**
     * Created in initViewPager and null before it, so initTabs reaches it through a safe call.
     */
    var pagerAdapter: InnerPagerState2Adapter? = null
    /**
     * Copies of the loaded tabs, rebuilt on each initTabs call; every element is a
     * SlidingTabImgInfo, which the casts further down rely on.
     */
    var items: MutableList<TabStyle> = ArrayList()
    var tabAdapter: WiOptionTabAdapter? = null
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Adapters must exist before presenter results arrive, because initTabs fills pagerAdapter and
     * setOptionTabs fills tabAdapter.
     */
    override fun initView() {
        super.initView()
        bindClickListeners()
        initTabAdapter()
        initViewPager()
        updateRedDot()
    }


    /**
     * Two separate requests; each one answers through showTabs or showHeader, and a failure goes
     * to showError.
     */
    override fun loadData() {
        mPresenter.loadTabs()
        mPresenter.loadHeader()
    }

    /**
     * 绑定点击事件
     */
    fun bindClickListeners() {
        mBinding.btnMyWidget.setOnClickListener(this)
        mBinding.NetContainer.NetContainer.setOnClickListener(this)
        // The search bar opens the search route with type "1".
        mBinding.searchBar.setOnClickListener { v: View? ->
            this@WidgetFragment.navigateFragmentAndFinish(
                "/widget/activity/WiSearchActivity", bundleOf(
                    "type" to "1"
                )
            )
        }
    }

    /**
     * 初始化tablayout adapter
     */
    fun initTabAdapter() {
        // Starts with no data; setOptionTabs fills it once the header loads.
        tabAdapter = WiOptionTabAdapter(R.layout.wi_item_option_tab, null)
        mBinding.recyclerTab.adapter = tabAdapter
    }

    /**
     * 初始化 viewpager
     */
    fun initViewPager() {
        pagerAdapter = InnerPagerState2Adapter(this)
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.currentItem = 0
        // Selecting a tab passes its position to markTabRead, which clears that tab's unread dot.
        mBinding.tabLayout.setOnTabSelectListener(object : TabSelectListener {
            override fun onTabSelected(position: Int) {
                //标识已读
                markTabRead(position)
            }

            override fun onTabUnselected(position: Int) {}
        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The flag is stored before navigating, so updateRedDot and later screens see the dot as
        // dismissed.
        if (v === mBinding.btnMyWidget) {
            AppSettings.isShowRedDot = false
            updateRedDot()
            navigateFragmentAndFinish(
                "/widget/activity/WiMyWidgetActivity", null, false
            )
        } else if (v === mBinding.NetContainer.NetContainer) {
            //失败布局
            if (!NetworkUtils.isConnected()) {
                // While offline the failed layout stays visible and only the message is shown.
                showFailed("请连接网络")
                return
            }
            // Reached only when a network connection is present.
            retryNetwork()
        }
    }

    /**
     * 重新加载网络
     */
    fun retryNetwork() {
        //隐藏空白页
        mBinding.NetContainer.NetContainer.setShown(false)
        // Posts "biz_1006" before reloading, then reloads both tabs and header.
        postEvent(EventBusMessageEvent("biz_1006"))
        loadData()
    }

    override fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
        super.messageEventBusMain(messageEvent)
        when (messageEvent.eventCode) {
            "biz_1001" -> {
                // No other event code is handled here.
                updateLaunchState()
            }
        }
    }

    /**
     * 更新启动状态
     */
    fun updateLaunchState() {
        //更新红点状态
        AppSettings.isShowRedDot = true
        updateRedDot()
        // Animates flyView along flyTrackView toward flyTargetView.
        FlyAnimator.playFlyAnimation(
            mBinding.flyView, mBinding.flyTrackView, mBinding.flyTargetView
        )
        val today = DateUtils2.getTodayDate()
        // A blank stored date starts the record with today's date and raises the count by one.
        if (AppSettings.upgradeCourseDialogTime.isBlank()) {
            //代表第一次安装或者数据被清除
            AppSettings.upgradeCourseDialogTime = today.toString()
            AppSettings.upgradeCourseDialogCount++
        } else {
            //解析具体时间，比较时间天数差
            val date1 = DateUtils2.parseDate(today)
            val date2 = DateUtils2.parseDate(AppSettings.upgradeCourseDialogTime)
            // A zero-day difference means the stored date is today, so the count grows. On a new
            // day the date is replaced and the count resets to 0.
            if (DateUtils2.daysBetween(date1, date2) == 0) {
                AppSettings.upgradeCourseDialogCount++
            } else {
                AppSettings.upgradeCourseDialogTime = today.toString()
                AppSettings.upgradeCourseDialogCount = 0
            }
        }

        // Worked example: on a new day the count resets to 0 and the guide can show. Later calls
        // that same day raise it to 1 and then 2, and both still pass. A fourth call that day
        // makes it 3 and is skipped.
        if (AppSettings.upgradeCourseDialogCount <= 2) {
            // The guide is limited to these ROM checks.
            if (RomUtils.isXiaomi() || RomUtils.isVivo() || OSUtils.isMIUI()) {
                //权限引导弹框
                PermissionGuide.show(
                    requireContext(), activity?.supportFragmentManager
                )
            }
        }
    }

    /**
     * 根据红点状态显示或隐藏红点
     */
    fun updateRedDot() {
        // Reflects the stored flag, which onClick clears and updateLaunchState sets.
        mBinding.flRedDot.setVisible(AppSettings.isShowRedDot)
    }

    /**
     * Any error shows the failed layout; tapping it retries through onClick.
     */
    override fun showError(throwable: Throwable) {
        //显示空白页
        mBinding.NetContainer.NetContainer.setShown(true)
    }

    /**
     * 显示tabs
     */
    override fun showTabs(tabInfos: List<SlidingTabImgInfo>?) {
        //初始化tab
        initTabs(tabInfos)
    }

    /**
     * 初始化tab
     */
    fun initTabs(tabInfos: List<SlidingTabImgInfo>?) {
        // A null or empty result returns early, so the previous tabs and pages stay as they are.
        if (tabInfos == null || tabInfos.isEmpty()) {
            return
        }
        val fragments: MutableList<Fragment> =
            ArrayList()
        items.clear()
        for (i in tabInfos.indices) {
            // Copies title, picture, colour, id and read state into a new object that is used as
            // the tab item.
            val info = SlidingTabImgInfo()
            info.title = tabInfos[i].title
            info.picture = tabInfos[i].picture
            info.colorValue = tabInfos[i].colorValue
            info.id = tabInfos[i].id
            info.isRead = tabInfos[i].isRead
            // fragment
            val fragment = WidgetListFragment.newInstance(
                bundleOf(
                    "id" to tabInfos[i].id?.toString()
                )
            )
            // Tab and page are added together so their indices stay aligned.
            items.add(info)
            fragments.add(fragment)
        }
        // ViewPager2 只接受大于 0 的预加载数量
        mBinding.viewPager.offscreenPageLimit = maxOf(items.size - 1, 1)
        pagerAdapter?.setFragments(fragments)
        if (items.isNotEmpty()) {
            mBinding.tabLayout.setViewPager(mBinding.viewPager, items)
        }
        // Runs after setViewPager so each tab index has a message view to style.
        updateTabStyles()
    }

    /**
     * 更新tab 样式
     */
    fun updateTabStyles() {
        if (items.isEmpty()) {
            return
        }
        var i = 0
        val size = items.size
        while (i < size) {
            // The cast holds because initTabs adds only SlidingTabImgInfo.
            val tab = items[i] as SlidingTabImgInfo
            mBinding.tabLayout.getMsgView(i).setCornerRadius(
                SizeUtils.dp2px(4f)
            )
            // isUnread decides between a dot with offsets (-2, 8) and no message.
            if (tab.isUnread) {
                mBinding.tabLayout.showDot(i)
                mBinding.tabLayout.setMsgMargin(i, -2f, 8f)
            } else {
                mBinding.tabLayout.hideMsg(i)
            }
            i++
        }
    }

    /**
     * 标识已读
     */
    fun markTabRead(index: Int) {
        if (items.isEmpty()) {
            return
        }
        // Only the entry at index is processed; an index outside the list does nothing.
        for (i in items.indices) {
            if (index == i) {
                val tab = items[i] as SlidingTabImgInfo
                // A tab that is already read sends no request.
                if (!tab.isUnread) {
                    return
                }
                mPresenter.fetchTabContent(
                    tab.id?.toString(),
                    object : WidgetCategoryPresenter.Callback {
                        override fun onSuccess() {
                            // The dot is hidden only on success; on error it stays.
                            mBinding.tabLayout.hideMsg(index)
                        }

                        override fun onError() {}
                    })
            }
        }
    }

    override fun showHeader(headerInfo: WiHeadInfo?) {
        //轮播图
        if (headerInfo?.bannerInfo != null && headerInfo.bannerInfo?.isNotEmpty() == true) {
            showBanners(headerInfo.bannerInfo)
        }else{
            mBinding.operationView.setVisible(false)
        }

        //热点入口
        if (headerInfo?.region != null && headerInfo.region?.isNotEmpty() == true) {
            // The entry row follows the same rule using region.
            setOptionTabs(headerInfo.region)
        }else{
            mBinding.recyclerTab.setVisible(false)
        }
    }

    /**
     * 配置轮播图
     */
    fun showBanners(bannerInfo: List<WiBannerInfo>?) {
        mBinding.operationView.setVisible(true)
        // orEmpty turns a null list into an empty one before setData.
        mBinding.operationView.setData(bannerInfo.orEmpty())
    }

    /**
     * 配置 设置热点入口tab
     */
    fun setOptionTabs(regions: List<WiBannerInfo>?) {
        mBinding.recyclerTab.setVisible(true)
        tabAdapter?.setList(regions)
        // The listener is set again on each header load; entries that are not WiBannerInfo are
        // ignored.
        tabAdapter?.setOnItemClickListener { adapter, _, position ->
            val obj: Any? = adapter.getItem(position)
            if (obj is WiBannerInfo) {
                //路由跳转
                val routerUrl = obj.routeUrl
                // A null or blank route does nothing.
                if (routerUrl != null && !routerUrl.isBlank()) {
                    // Any exception from openUrl becomes a short toast instead of a crash.
                    try {
                        RouteUtils.openUrl(
                            context, obj.routeUrl
                        )
                    } catch (exception: Exception) {
                        ToastUtils2.showShort("跳转路径错误")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds a fragment with the given arguments; null leaves it without arguments.
         */
        fun newInstance(args: Bundle?): WidgetFragment {
            val instance = WidgetFragment()
            instance.arguments = args
            return instance
        }
    }
}

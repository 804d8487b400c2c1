/*
 * Shows one scene's category tabs as a ViewPager2 of list pages, a horizontal row of recommended
 * collections, and a vertical hot-search banner. Route arguments fill the scene id, an optional
 * ready-made tab list and the collection id. loadDataIfEmpty asks the presenter for whichever of
 * these is still missing. onCategoriesFiltered sorts each result by the id it comes back with,
 * building either the tabs or the collection row. A sticky "ChangeFace_1" event can name a tab to
 * open, and that choice is applied only once the tabs exist.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import me.charity.core.base.fragment.BaseMvpFragment

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import aop.Trace
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.HotSearchBean
import com.elvivan.implement_module_servicecenter.bean.SenceCategroyBean
import com.elvivan.implement_module_servicecenter.databinding.FragmentSenceTabSubBinding
import com.elvivan.implement_module_servicecenter.tab.adapter.HotSearchBannerAdapter
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingSpecialAdapter
import com.elvivan.implement_module_servicecenter.widget.dialog.MoreTabSelectXPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.zhpan.bannerview.BannerViewPager
import app.callback2.CategoryCallbacks
import dagger.hilt.android.AndroidEntryPoint
import app.route.getCompatColor
import app.route.goneIf
import app.route.navigateFragmentAndFinish
import app.route.navigateFragmentFromFragment
import javax.inject.Inject
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.bean.EventBusMessageEvent
import me.charity.core.frame.decoration.SpacesItemDecoration
import presenter.CategoryPresenter
import toast.ToastUtils2
import util.toTabTitles

@AndroidEntryPoint(BaseMvpFragment::class)
@Route(path = "/servicecenter/tab/SenceTabSubFragment")
class SenceTabSubFragment :
    Hilt_SenceTabSubFragment<FragmentSenceTabSubBinding, CategoryCallbacks.CategoryFilterCallback, CategoryPresenter>(),
    CategoryCallbacks.CategoryFilterCallback {

    @Inject
    lateinit var mReloadingSpecialAdapter: ReloadingSpecialAdapter

    @JvmField
    @Autowired(name = "collectionSence_id")
    var mCollectionSenceId: String? = null

    @JvmField
    @Autowired(name = "tabList")
    var mReloadingTabList: ArrayList<SenceCategroyBean>? = null

    @JvmField
    @Autowired(name = "sence_id")
    var mSenceID: String? = null
    private var pendingTabId = 0L

    private var tabSelectPopup: MoreTabSelectXPopup? = null
    private lateinit var mBannerViewPager: BannerViewPager<HotSearchBean>


    override fun isPreloadDisabled(): Boolean {
        return !super.isPreloadDisabled()
    }

    /**
     * Only a Long payload under "ChangeFace_1" is used; it is stored in pendingTabId rather than
     * applied at once, because the event may arrive before any tabs are built.
     */
    override fun stickyMessageEventBusMain(messageEvent: EventBusMessageEvent) {
        if (messageEvent.eventCode == "ChangeFace_1" && messageEvent.data is Long) {
            pendingTabId = messageEvent.data as Long
            scheduleTabSelection()
        }
    }

    /**
     * Both requests go through the same presenter call. The scene request is skipped when a tab
     * list came in the arguments, and the collection request is skipped when the adapter already
     * holds items.
     */
    override fun loadDataIfEmpty() {
        val sceneId = mSenceID
        if (!sceneId.isNullOrEmpty()) {
            val sceneList = mReloadingTabList
            if (sceneList.isNullOrEmpty()) {
                mPresenter.loadCategories(mSenceID)
            }
        }
        val subId = mCollectionSenceId
        if (!subId.isNullOrEmpty() && mReloadingSpecialAdapter.data.isEmpty()) {
            mPresenter.loadCategories(mCollectionSenceId)
        }
    }

    override fun initView() {
        mBinding.apply {
            // 搜索icon
            searchIcon.imageTintList = ColorStateList.valueOf(
                getCompatColor(com.elvivan.module.skin.R.color.c_reloading_search_icon_color)
            )
            setClickListener(tabMore, collectionMore, searchView)
        }
        // 轮播图
        mBannerViewPager = mBinding.root.findViewById<BannerViewPager<HotSearchBean>>(R.id.banner_view_pager)!!
        // Orientation 1 is vertical and 8 is View.GONE for the indicator: the banner rolls one
        // item upward every 2000 ms with a 1000 ms slide, ignores swipes and is tied to this
        // fragment's lifecycle.
        mBannerViewPager.setAutoPlay(true).setCanLoop(true)
            .setOrientation(1)
            .setUserInputEnabled(false)
            .setInterval(2000)
            .setScrollDuration(1000)
            .setIndicatorVisibility(8)
            .setPageMargin(0)
            .setRevealWidth(0)
            .setLifecycleRegistry(lifecycle)
            .setAdapter(HotSearchBannerAdapter())
            .create()

        // 点击
        mReloadingSpecialAdapter.setOnItemClickListener { _, _, position ->
            // 跳转
            startSpecialDetailsActivity(mReloadingSpecialAdapter.getItem(position))
        }
        // 推荐合集
        mBinding.collectionRecyclerView.let {
            // A horizontal strip with 12dp transparent spacing between cards.
            it.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.adapter = mReloadingSpecialAdapter

            // 设置内边距
            SpacesItemDecoration(
                requireContext(),
                LinearLayoutManager.HORIZONTAL
            ).apply {
                setParam(
                    R.color.transparent,
                    me.charity.core.R.dimen.dp_12,
                    me.charity.core.R.dimen.dp_12,
                    me.charity.core.R.dimen.dp_12
                )
            }.let { d -> it.addItemDecoration(d) }
        }

        // 设置 Tab
        if (!mReloadingTabList.isNullOrEmpty()) {
            // 已有配置
            mBinding.tabMore.goneIf(mReloadingTabList.isNullOrEmpty() || mReloadingTabList!!.size <= 4)
            // With tabs supplied by the route, the pager is built here and no category request is
            // made for the scene.
            setupViewPager(mReloadingTabList!!)
            scheduleTabSelection()
        }
    }

    // 延迟选中事件传来的 Tab
    private fun scheduleTabSelection() {
        // The 200 ms delay lets the tab layout finish binding to the pager before a tab is
        // selected.
        Handler(Looper.getMainLooper()).postDelayed({
            if (pendingTabId != 0L) {
                val tabList = mReloadingTabList
                if (tabList.isNullOrEmpty()) return@postDelayed
                // Matching is by category id, not by position: pendingTabId 42 against tab ids [7,
                // 42, 9] selects index 1. If no tab matches, the id is kept so a later tab rebuild
                // can still apply it.
                val index = tabList.indexOfFirst { it.id == pendingTabId }
                if (index == -1) return@postDelayed
                mBinding.tabLayout.currentTab = index
                // Cleared after success so later reschedules from tab rebuilds do not jump back to
                // this tab.
                pendingTabId = 0L
                return@postDelayed
            }
        }, 200)
    }

    /**
     * 跳转到专辑详情
     *
     * @param reloadingSpecialBean 跳转到专辑详情
     */
    @Trace
    private fun startSpecialDetailsActivity(reloadingSpecialBean: SenceCategroyBean?) {
        // A null item, for example from a position outside the adapter's data, only shows a toast.
        if (reloadingSpecialBean == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            return
        }
        navigateFragmentAndFinish(
            "/servicecenter/tab/ReloadingSpecialDetailsActivity",
            bundleOf("sp_data" to reloadingSpecialBean)
        )
    }

    /**
     * Creates one SenceListFragment per category, passing that category's id and the current scene
     * id, so page i always matches tabs entry i.
     */
    private fun setupViewPager(sceneBeans: MutableList<SenceCategroyBean>) {
        val frameArray = ArrayList<Fragment>()
        for (sceneBean in sceneBeans) {
            val frag = navigateFragmentFromFragment(
                "/servicecenter/tab/SenceListFragment",
                bundleOf(
                    "tabId" to sceneBean.id,
                    "sence_id" to mSenceID
                )
            )
            // 将frag添加到集合中
            frameArray.add(frag)
        }
        val adapter = InnerPagerState2Adapter(this)
        adapter.setFragments(frameArray)
        val viewPager2 = mBinding.viewPager2
        viewPager2.adapter = adapter
        // The limit equals the page count, so once pages are created none are released while
        // switching tabs.
        viewPager2.offscreenPageLimit = adapter.itemCount

        val tabLayout = mBinding.tabLayout
        tabLayout.setTextSelectColor(
            com.elvivan.module.skin.R.color.c_tab_select_text_start_color,
            com.elvivan.module.skin.R.color.c_tab_select_text_end_color
        )
        tabLayout.setTextUnSelectColor(com.elvivan.module.skin.R.color.c_tab_unselect_text_color)
        // Titles come from the same list in the same order, which keeps each title aligned with
        // its page.
        tabLayout.setViewPager(mBinding.viewPager2, sceneBeans.toTabTitles())
    }

    /**
     * A result is matched to the scene id first. If both ids are equal, every result is treated as
     * tabs and the collection row is never filled.
     */
    override fun onCategoriesFiltered(list: List<SenceCategroyBean>, senceId: String?) {
        if (senceId == mSenceID) {
            // An empty scene result leaves any existing tabs and pager in place.
            if (list.isNotEmpty()) {
                // The list is copied because the field is typed as ArrayList, and the copy cannot
                // change if the caller's list changes.
                mReloadingTabList = ArrayList(list)
                // 记录好各个分组标题
                mBinding.tabMore.goneIf(mReloadingTabList.isNullOrEmpty() || mReloadingTabList!!.size <= 4)
                // 更新UI
                setupViewPager(mReloadingTabList!!)
                scheduleTabSelection()
            }
        } else {
            if (senceId == mCollectionSenceId) {
                // An empty collection result hides the whole section but still clears the adapter.
                mBinding.collectionLayout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                // 记录好推荐集合数据
                mReloadingSpecialAdapter.setList(list)
            }
        }
    }

    /**
     * The popup is built once and reused, and its tab titles are read only at that first build.
     */
    private fun showMoreTabPopup() {
        if (tabSelectPopup == null) {
            tabSelectPopup = MoreTabSelectXPopup(requireActivity())
            tabSelectPopup!!.setTabData(mBinding.tabLayout.tabList)
            tabSelectPopup!!.setOnTabSelectedChangedListener {
                mBinding.tabLayout.setCurrentTab(
                    it,
                    false
                )
            }
        }
        // Each time the popup is shown, its highlight is re-synced to the tab layout's current
        // tab.
        tabSelectPopup!!.setSelectedTab(mBinding.tabLayout.currentTab)
        XPopup.Builder(requireActivity()).popupPosition(PopupPosition.Bottom)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop).atView(
                mBinding.tabLayout
            )
            .asCustom(tabSelectPopup).show()
    }

    @Trace
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tab_more) {
            showMoreTabPopup()
        } else if (id == R.id.collection_more) {
            // Passes the adapter's current collection items to the list screen under "beanList".
            navigateFragmentAndFinish(
                "/servicecenter/tab/ReloadingSpecialListActivity",
                bundleOf(
                    "beanList" to mReloadingSpecialAdapter.data
                )
            )
        } else if (id == R.id.search_view) {
            navigateFragmentAndFinish(
                "/changeFace/reloading/face/ReloadingSearchActivity"
            )
        }
    }
}

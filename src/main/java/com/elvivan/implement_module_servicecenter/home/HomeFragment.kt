/*
 * Shows the service-center home screen: a skeleton placeholder, a looping banner carousel and a
 * function grid, which the presenter fills through setBannerList and setFunctionList. When
 * SwitchConfigManager.isReloadingShow is off, items whose functionId AuthConstant.isFace accepts
 * are filtered out of both lists. The first function item's styleType picks both the grid's layout
 * manager and a type written onto each bean, and the two must match by position. Each resume
 * refreshes data, loads functions only while the adapter is empty, and may load an interstitial ad
 * once a face wallpaper has been set.
 */
package com.elvivan.implement_module_servicecenter.home

import me.charity.core.base.fragment.BaseMvpFragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2

import aop.SingleClick as ClickIntercept

import changeface.ChangeFaceServiceProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.dylanc.tracker.updateThreadTrackNode
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.gromore.GMInterstitialFullADManager
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.FragmentHomeBinding
import com.elvivan.implement_module_servicecenter.home.adapter.HomeBannerAdapter
import com.elvivan.implement_module_servicecenter.home.adapter.HomeFunctionMultiItemAdapter
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.CustomTrackNode
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.track.MainActivityTrack
import com.elvivan.lib_common_new.widget.dialog.AppUpdateXPopup
import com.elvivan.module.auth.constant.AuthConstant
import com.zhpan.bannerview.BannerViewPager

import com.elvivan.export_module_servicecenter.provider.ADConfigProvider
import config.PendingJumpManager

import contract.HomeContract.HomeView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import com.lxj.xpopup.XPopup

import app.route.ResourceLookup

import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

import app.media.SwitchConfigManager

import viewmodel.HomeViewModel

/**
 * Hilt generates the Hilt_HomeFragment base that injects the adapter field, and the route path
 * lets ARouter create this fragment by path.
 */
@AndroidEntryPoint(BaseMvpFragment::class)
@Route(path = "/servicecenter/home/HomeFragment")
class HomeFragment :
    Hilt_HomeFragment<FragmentHomeBinding, HomeView, HomeViewModel>(),
    HomeView {

    /**
     * The same adapter instance is given to the RecyclerView and read back in its own click
     * listener to find the clicked bean.
     */
    @Inject
    lateinit var mHomeFunctionMultiItemAdapter: HomeFunctionMultiItemAdapter

    /**
     * This flag and mDataLoaded must both be true in onFragmentResume before showPendingAd runs,
     * and both are reset there so the call happens once per pair.
     */
    private var mPendingAdShow = false
    private lateinit var mBannerViewPager: BannerViewPager<ReloadingBean>


    /**
     * Copied from SwitchConfigManager in initView, so a later change to the switch is not seen
     * until the view is rebuilt.
     */
    private var mShowFaceFunctions = true  // 默认显示

    /**
     * The manager is built on first use and bound to this lifecycle, and the cache callback shows
     * the ad as soon as loadAd has finished loading it.
     */
    private val mInterstitialAdManager: GMInterstitialFullADManager by lazy {
        GMInterstitialFullADManager().apply {
            bindLifecycle(lifecycle)
            setAdListener(object : GMInterstitialFullADManager.AdListener {
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    showAd(requireActivity())
                }
            })
        }
    }

    private var mIsFirstVisible = true
    /**
     * Holds the function items after face filtering, and setMultiTypeCounts writes each item's
     * type by its index in this list.
     */
    private val mBannerBeans = mutableListOf<ReloadingBean>()

    private lateinit var mSkeleton: SkeletonScreen
    /**
     * The skeleton covers the root until the first non-empty banner or function list arrives.
     */
    override fun initView() {
        // 显示骨架屏
        mSkeleton = Skeleton.bind(mBinding.root)
            .load(com.elvivan.implement_module_servicecenter.R.layout.skeleton_fragment_home)
            .show()
        mShowFaceFunctions = SwitchConfigManager.isReloadingShow
        // The !! throws if the inflated layout has no banner_view_pager view.
        mBannerViewPager = mBinding.root.findViewById<BannerViewPager<ReloadingBean>>(com.elvivan.implement_module_servicecenter.R.id.banner_view_pager)!!
        // All carousel settings are applied before create(). Page clicks read the bean from the
        // pager's own data at the clicked position.
        mBannerViewPager
            .setAutoPlay(true)
            .setCanLoop(true)
            .setIndicatorStyle(0)
            .setOrientation(0)
            .setUserInputEnabled(true)
            .setIndicatorSlideMode(4)
            .setIndicatorGravity(0)
            .setIndicatorSliderColor(ResourceLookup.getColor(this, R.color.white_80), ResourceLookup.getColor(this, R.color.white))
            .setIndicatorSliderWidth(
                ResourceLookup.getDimensionPixelSize(this, me.charity.core.R.dimen.dp_7),
                ResourceLookup.getDimensionPixelSize(
                    this,
                    me.charity.core.R.dimen.dp_7
                )
            )
            .setIndicatorHeight(
                ResourceLookup.getDimensionPixelSize(
                    this,
                    me.charity.core.R.dimen.dp_7
                )
            )
            .setIndicatorSliderGap(
                ResourceLookup.getDimensionPixelSize(
                    this,
                    me.charity.core.R.dimen.dp_4
                )
            )
            .setIndicatorMargin(
                0,
                0,
                ResourceLookup.getDimensionPixelSize(
                    this,
                    me.charity.core.R.dimen.dp_20
                ),
                ResourceLookup.getDimensionPixelSize(
                    this,
                    me.charity.core.R.dimen.dp_9
                )

            )
            .setPageMargin(0)
            .setRevealWidth(0)
            .setLifecycleRegistry(lifecycle)
            .setAdapter(HomeBannerAdapter())
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val bean = mBannerViewPager.data[position]
                }
            }).setOnPageClickListener { _, position ->
                startBannerDetailsActivity(mBannerViewPager.data[position])
            }
            .create()


        // Style 1 falls to the else branch of switchFunctionStyle, a plain two-column grid, until
        // setFunctionList supplies the real style.
        mBinding.functionList.apply {
            switchFunctionStyle(1)
            this@HomeFragment.mHomeFunctionMultiItemAdapter
                .setOnItemClickListener { _, _, position ->
                    startFunctionActivity(mHomeFunctionMultiItemAdapter.getItem(position))
                }
            adapter = mHomeFunctionMultiItemAdapter
        }



        // A jump queued before this view existed is run once and then cleared, so rebuilding the
        // view does not repeat it.
        if (PendingJumpManager.pendingBean != null) {
            val bean = PendingJumpManager.pendingBean!!
            startFunctionActivity(bean)
            PendingJumpManager.pendingBean = null
        }

    }

    @ClickIntercept
    fun startBannerDetailsActivity(bannerBean: ReloadingBean) {
        // The clicked banner's id is set on the thread's CustomTrackNode before the click event is
        // recorded, then navigation follows.
        updateThreadTrackNode(CustomTrackNode::class.java) {
            paramsMap = mutableMapOf("home_banner_id" to bannerBean.id.toString())
        }
        MainActivityTrack.trackEvent("home_banner_click", true)
        jumpToBanner(bannerBean)
    }

    @ClickIntercept
    private fun startFunctionActivity(item: ReloadingBean) {
        updateThreadTrackNode(CustomTrackNode::class.java) {
            paramsMap = mutableMapOf("home_function_id" to item.id.toString())
        }
        MainActivityTrack.trackEvent("home_function_click", true)
        jumpToBanner(item)
    }

    /**
     * Navigation is left to the bean's own route handling, using myContext.
     */
    fun jumpToBanner(bannerBean: ReloadingBean) {
        bannerBean.jumpToAnyWhereWithRoute(myContext)
    }

    /**
     * An empty list returns early, leaving the skeleton showing and the carousel unchanged.
     */
    override fun setBannerList(bannerBeanList: List<ReloadingBean>) {
        if (bannerBeanList.isEmpty()) return
        mSkeleton.hide()
        val getShowFaceBanners = if (mShowFaceFunctions) bannerBeanList
        else bannerBeanList.filter { !AuthConstant.isFace(it.functionId) }

        mBannerViewPager.refreshData(getShowFaceBanners)
    }

    override fun setFunctionList(list: List<ReloadingBean>) {
        if (list.isEmpty()) {
            return
        }
        mSkeleton.hide()
        // The whole list takes the style of its first item. For example, if the first item has
        // styleType 4, every item is laid out as style 4.
        val styleType = list.first().styleType
        switchFunctionStyle(styleType)
        // The layout manager is swapped first, then the types are written, then the adapter gets
        // the list, so all three use the same style and filtered order.
        mBannerBeans.clear()
        mBannerBeans.addAll(if (mShowFaceFunctions) list else list.filter { !AuthConstant.isFace(it.functionId) })
        setMultiTypeCounts(styleType)
        val getShowFaceFunctions = if (mShowFaceFunctions) mBannerBeans
        else mBannerBeans.filter { !AuthConstant.isFace(it.functionId) }
        mHomeFunctionMultiItemAdapter.setList(getShowFaceFunctions)

    }

    // 根据样式类型为功能项设置条目类型
    private fun setMultiTypeCounts(styleType: Int) {
        fun setTypeForItems(
            items: List<ReloadingBean>,
            typeResolver: (Int) -> Int
        ) {
            items.forEachIndexed { index, item ->
                item.type = typeResolver(index)
            }
        }
        // Types are written onto the shared beans by position in the list after face
        // filtering. They must line up with the span sizes in switchFunctionStyle for the same
        // style.
        when (styleType) {
            // Example with seven items: the types are 1,1,3,3,3,4,4, matching spans of
            // 3,3,2,2,2,3,3 in the six-column grid.
            2 -> {
                setTypeForItems(mBannerBeans) { index ->
                    when (index) {
                        0, 1 -> 1
                        2, 3, 4 -> 3
                        else -> 4
                    }
                }
            }

            3 -> {
                setTypeForItems(mBannerBeans) { index ->
                    if (index == 0) 2 else 4
                }
            }

            // The first four items get type 4 and take two of four columns each. Later items get
            // type 6 and take one column each.
            4 -> {
                setTypeForItems(mBannerBeans) { index ->
                    when (index) {
                        0, 1, 2, 3 -> 4
                        else -> 6
                    }
                }
            }

            else -> {
                // Any other style, including 1, gives every item type 5 for the plain two-column
                // grid.
                setTypeForItems(mBannerBeans) { _ ->
                    5
                }
            }
        }
    }


    fun onSkeletonRetry() {
    }

    fun onLoadRetry() {

    }

    /**
     * Asks the presenter to reload. The lists come back through setBannerList and setFunctionList.
     */
    fun showContent() {
        mPresenter.refreshData()
    }

    override fun markDataLoaded() {
        mDataLoaded = true
    }

    // 根据样式类型切换功能区布局
    fun switchFunctionStyle(styleType: Int) {

        // Style 2 in a six-column grid: positions 0 and 1 share a row at span 3, positions 2 to 4
        // fill a row at span 2, and later items pair up again at span 3.
        val layoutManager = when (styleType) {
            2 -> {
                GridLayoutManager(requireContext(), 6).also {
                    it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when (position) {
                                2, 3, 4 -> 2
                                else -> 3
                            }
                        }
                    }
                }


            }

            3 -> {
                // Style 3 uses a two-column vertical staggered grid, so item heights may differ.
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            }

            4 -> {
                // Style 4 in a four-column grid: positions 0 to 3 form two rows of two, and later
                // positions sit four to a row.
                GridLayoutManager(requireContext(), 4).also {
                    it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {

                            return when (position) {
                                0, 1, 2, 3 -> 2
                                else -> 1
                            }
                        }
                    }
                }


            }

            else -> GridLayoutManager(requireContext(), 2)
        }

        mBinding.functionList.apply {
            this.layoutManager = layoutManager
        }
    }


    fun showPendingAd() {


    }

    /**
     * Refresh runs on every resume, but the function list is reloaded only while the adapter holds
     * no items.
     */
    override fun onFragmentResume() {
        mIsFirstVisible = false
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()
        mPresenter.refreshData()
        if (mHomeFunctionMultiItemAdapter.data.isEmpty())
            mPresenter.loadFunctionList()
        showInterstitialAd()
        if (mPendingAdShow && mDataLoaded) {
            mPendingAdShow = false
            mDataLoaded = false
            showPendingAd()
        }
    }

    /**
     * Set by markDataLoaded and checked together with mPendingAdShow in onFragmentResume.
     */
    private var mDataLoaded = false

    // 设置过换脸壁纸后展示插屏广告
    fun showInterstitialAd() {
        // The default switch applies unless a remote scene config exists. Then that config's
        // status must equal 1, and its spaceId replaces the default id when it is not null. For
        // example, a config with status 0 blocks the ad even when the default is on.
        var isADShow = SwitchConfigManager.isDefaultADShow
        val enableInterstitialAd =
            ADConfigProvider.getAdSenceConfig(
                "gromoreInterFull",
                "faceSuccBackToMainPage"
            )

        var showADId = "YOUR_GROMORE_SPACE_ID"
        if (enableInterstitialAd != null) {
            isADShow = enableInterstitialAd.status == 1
            showADId = enableInterstitialAd.spaceId ?: showADId
        }
        if (isADShow) {
            // The wallpaper flag is turned off and the face cache cleared before loading, so the
            // ad is requested once for each time a face wallpaper is set.
            if (ChangeFaceServiceProvider.getChangeFaceService(this)?.isFaceWallPaperSet() == true) {
                ChangeFaceServiceProvider.getChangeFaceService(this)?.let {
                    it.setFaceWallPaperEnabled(false)
                    it.clearFaceCache()
                }
                mInterstitialAdManager.loadAd(requireActivity(), showADId)
            }
        }
    }

    /**
     * When isNewVersion() returns true, nothing is shown. Otherwise the update popup cannot be
     * closed by back or by an outside touch, and it is destroyed on dismiss.
     */
    override fun showAppUpdateDialog(appVersionBean: AppVersionBean) {
        if (appVersionBean.isNewVersion()) {
            return
        }
        XPopup.Builder(requireActivity())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                AppUpdateXPopup(
                    requireActivity()
                ).apply {
                    setUpdateInfo(
                        appVersionBean
                    )
                }
            ).show()

    }

}

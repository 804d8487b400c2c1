/*
 * Shows one special collection: a collapsing header with a cover image and title above a
 * two-column staggered grid of items that pages in through ReloadingPresenter, with feed ad slots
 * filled as pages arrive. onCreate takes the special's id, title and cover from whichever routed
 * bean is present, closes the screen when no id results, then wires the title bar and the list in
 * initView. Pages flow from presenter.loadPage into onPageLoaded, which hands them to
 * handlePagingData and then starts an ad load for each ad slot still empty; loaded ads go back to
 * the adapter with their item. Tapping a non-ad item forwards its bean, tagged with this special's
 * id, to its own route, and held ads are destroyed with the activity.
 */
package com.elvivan.implement_module_servicecenter.tab.activity

import me.charity.core.base.activity.BasePreloadActivity
import dagger.hilt.android.AndroidEntryPoint
import presenter.ReloadingPresenter


import app.route.ImageLoader
import app.route.getDimension
import app.route.getResColor

import android.os.Bundle
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean
import com.elvivan.implement_module_servicecenter.bean.SenceCategroyBean
import com.elvivan.implement_module_servicecenter.databinding.ActivityReloadingSpecialDetailsBinding
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingAdapter
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import app.callback2.PagingCallbacks

import aop.Trace as TrackMethod

import me.charity.core.R
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration

import toast.ToastUtils2

import app.media.SwitchConfigManager

import javax.inject.Inject

import com.elvivan.export_module_servicecenter.provider.ADConfigProvider

import feedad.FeedAdLoader

/**
 * Callers reach this screen through this path and pass the "data" or "sp_data" extras that the
 * Autowired fields below read.
 */
@Route(path = "/servicecenter/tab/ReloadingSpecialDetailsActivity")
@AndroidEntryPoint(BasePreloadActivity::class)
class ReloadingSpecialDetailsActivity :
    Hilt_ReloadingSpecialDetailsActivity<ActivityReloadingSpecialDetailsBinding, PagingCallbacks.PagingResultCallback, ReloadingPresenter, ReloadingMultitypeBean>(),
    PagingCallbacks.PagingResultCallback {

    private var pageTitle: String? = null

    /**
     * Key for every page request; onCreate closes the screen when it is still null or empty.
     */
    private var specialId: String? = null

    /**
     * Returns the opposite of the base class default rather than a fixed value.
     */
    override fun isCreateBaseTitleBar() = !super.isCreateBaseTitleBar()

    /**
     * This one instance backs the adapter property, the RecyclerView and every item lookup and ad
     * update in this class.
     */
    @Inject
    lateinit var mReloadingAdapter: ReloadingAdapter

    override val adapter: BaseQuickAdapter<ReloadingMultitypeBean, *>
        get() = mReloadingAdapter

    override val recyclerView: RecyclerView
        get() = mBinding.recyclerView

    @Autowired(name = "data")
    @JvmField
    var mReloadingBean: ReloadingBean? = null

    /**
     * Read after mReloadingBean in onCreate, so when both extras are present its id, name and
     * thumbnail win.
     */
    @Autowired(name = "sp_data")
    @JvmField
    var mReloadingSpecialBean: SenceCategroyBean? = null

    private var coverImage: String? = null

    fun setSpecialId(specialId: String?) {
        this.specialId = specialId
    }

    fun getSpecialId(): String? {
        return specialId
    }

    fun setPageTitle(pageTitle: String?) {
        this.pageTitle = pageTitle
    }

    fun getPageTitle(): String? {
        return pageTitle
    }

    fun setCoverImage(coverImage: String?) {
        this.coverImage = coverImage
    }

    fun getCoverImage(): String? {
        return coverImage
    }

    /**
     * Reads pageTitle and coverImage once, so they must be set first; later setter calls do not
     * refresh the header.
     */
    fun initView() {
        // 设置标题
        mBinding.titleBar.setTitle(pageTitle ?: "")
        ImageLoader.loadImage(mBinding.specialCover, coverImage)



        // 折叠监听
        mBinding.collapsingToolbarLayout.setOnScrimsListener { _, isShow ->
            updateTitleBarStyle(isShow)
        }

        // Two vertical columns whose item heights may differ.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
//        链接布局管理器和适配器
        mBinding.recyclerView.layoutManager = layoutManager

        //设置adapter
        mBinding.recyclerView.adapter = mReloadingAdapter

        // 添加列表间距
        mBinding.recyclerView.addItemDecoration(GridSpaceItemDecoration(this, R.dimen.dp_11))

        // Items with dataType -2 are ad slots and ignore taps; every other item opens its own
        // reloadingBean.
        mReloadingAdapter.setOnItemClickListener { adapter, view, position ->
            if (mReloadingAdapter.getItem(position).dataType == -2) {
                return@setOnItemClickListener
            }
            startFacePreviewActivity(mReloadingAdapter.getItem(position).reloadingBean)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 未开启录屏开关时禁止截屏录屏
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            // FLAG_SECURE blocks screenshots and screen recording of this window; it is left off
            // when either switch is on.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Pads the title bar below the status bar and keeps light status bar icons over the dark
        // header.
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()
        // 获取从Bundle中传递的数据

        mReloadingBean?.let {
            specialId = it.routeParamId
            pageTitle = it.name
            coverImage = it.showImage

        }
        mReloadingSpecialBean?.let {

            specialId = it.id.toString()
            pageTitle = it.name
            coverImage = it.thumbnail
        }

        // Stops before the title bar listener and initView, so a screen without an id is never
        // wired up.
        if (specialId.isNullOrEmpty()) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            finish()
            return
        }

        mBinding.titleBar.setOnTitleBarListener(this)

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyAds()
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override fun onPause() {
        super.onPause()

        // Clears any loading indicator so it does not stay up while another screen covers this
        // one.
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        // Loads page 1 only while the list is empty, so coming back to this screen keeps the pages
        // already loaded.
        if (mReloadingAdapter.data.isEmpty()) {
            pageNum = 1
            presenter.loadPage(specialId, 1)
        }

    }

    /**
     * Releases the native ad of each ad slot; slots whose ad never arrived have a null gmNativeAd
     * and are skipped.
     */
    fun destroyAds() {
        // dataType 为 -2 的条目是信息流广告位
        mReloadingAdapter.data.forEach {
            if (it.dataType == -2) {
                it.gmNativeAd?.destroy()
            }
        }
    }

    /**
     * Fills the ad slot at position: picks the ad space from config, asks FeedAdLoader for an ad
     * sized 170 by 302 dp in pixels, and on success hands it to the adapter with the item.
     */
    fun loadAdAt(position: Int) {
        //берем adsence
        var appId = "YOUR_AD_SPACE_ID"
        val adConfig = ADConfigProvider.getAdSenceConfig("gromoreVerFeed", "collectionList")
        val form = adConfig?.spaceId
        // Keeps the initial appId when either the config or its spaceId is missing.
        if (form != null) {
            appId = form
        }

        // 创建并加载广告
        val item = mReloadingAdapter.getItem(position)
        val adLoader = FeedAdLoader()
        adLoader.setListener(object : FeedAdLoader.FeedAdListener {
            override fun onFeedAdLoaded(feedAD: TTFeedAd) {
                mReloadingAdapter.showFeedAd(item, feedAD)
            }
        })

        adLoader.load(
            this,
            appId,
            getDimension(this, R.dimen.dp_170).toInt(),
            getDimension(this, R.dimen.dp_302).toInt()
        )
    }

    override val refreshLayout: SmartRefreshLayout
        get() = mBinding.smartRefreshLayout

    /**
     * Forwards whatever page number the paging base asks for, always with this special's id.
     */
    override fun requestData(pageNum: Int) {
        presenter.loadPage(specialId, pageNum)
    }

    override fun onPageLoaded(result: BasePagingBean<ReloadingMultitypeBean>?) {
        // 处理数据

        handlePagingData(result)
        // Posted so the scan runs after handlePagingData's changes reach the list; each slot with
        // dataType -2 and no ad yet gets its own load by index.
        mBinding.recyclerView.post {

            mReloadingAdapter.data.forEachIndexed { index, reloadingMultitypeBean ->
                if (reloadingMultitypeBean.dataType == -2 && reloadingMultitypeBean.gmNativeAd == null) {
                    loadAdAt(index)
                }
            }
        }
    }


    /**
     * True, when the scrim covers the header, gives a solid c_181818 bar with a white title; false
     * makes both background and title transparent so only the cover shows, and the immersion bar
     * is anchored to toolbar or titleBar to match.
     */
    fun updateTitleBarStyle(isShowTitle: Boolean) {
        if (isShowTitle) {
            // 显示标题时样式
            mBinding.titleBar.setBackgroundColor(getResColor(mBinding.titleBar, com.elvivan.implement_module_servicecenter.R.color.c_181818))
            mBinding.titleBar.setTitleColor(getResColor(mBinding.titleBar, com.elvivan.implement_module_servicecenter.R.color.white))
            ImmersionBar.with(this, false)
                .titleBar(mBinding.toolbar)
                .statusBarDarkFont(false)
                .init()
        } else {
            // 隐藏标题时样式
            mBinding.titleBar.setBackgroundColor(getResColor(mBinding.titleBar, com.elvivan.implement_module_servicecenter.R.color.transparent))
            mBinding.titleBar.setTitleColor(getResColor(mBinding.titleBar, com.elvivan.implement_module_servicecenter.R.color.transparent))
            ImmersionBar.with(this, false)
                .titleBar(mBinding.titleBar)
                .statusBarDarkFont(false)
                .init()
        }
    }

    @TrackMethod
    fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {

        if (null == reloadingBean) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            return
        }

        // Writes pageFrom 2 and this special's id onto the caller's bean before the bean routes
        // itself from this activity.
        reloadingBean.pageFrom = 2
        reloadingBean.specialId = specialId
        reloadingBean.jumpToAnyWhereWithRoute(this)
    }
}

/**
 * Tells the listener whenever the toolbar's scrim comes in (true) or goes (false), judged from the
 * enclosing AppBarLayout's offset against the scrim trigger height.
 */
private fun CollapsingToolbarLayout.setOnScrimsListener(listener: (CollapsingToolbarLayout, Boolean) -> Unit) {
    // Starts as null, so the first offset always reports and after that only a change does.
    // Example: height 600 and offset -450 leave 150, which with a trigger of 200 counts as shown.
    // Without an AppBarLayout parent nothing is registered.
    var shown: Boolean? = null
    (parent as? AppBarLayout)?.addOnOffsetChangedListener { _, verticalOffset ->
        val show = height + verticalOffset < scrimVisibleHeightTrigger
        if (show != shown) {
            shown = show
            listener(this, show)
        }
    }
}

/*
 * Shows a paged two-column list of scene items for one tab, mixing content items with feed ad
 * slots, and opens a route for a tapped item. Pages are requested through the presenter's
 * loadSenceList and come back through onMultitypePageLoaded, which passes them to the base paging
 * logic and then starts a feed ad load for every ad slot (dataType -2) in the whole list. Each
 * loaded ad is attached to its item object; ads are destroyed with the view and reloaded in
 * initView when the view is recreated. The interstitial manager is created on first use and shows
 * its ad as soon as the video is cached.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import me.charity.core.base.mvp.BaseListFragment

import presenter.FaceListPresenter

import dagger.hilt.android.AndroidEntryPoint

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvivan.gromore.GMInterstitialFullADManager
import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean
import com.elvivan.implement_module_servicecenter.databinding.FragmentSenceListBinding
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingAdapter
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.callback2.MultitypePagingCallbacks

import app.media.SwitchConfigManager

import com.elvivan.export_module_servicecenter.provider.ADConfigProvider

import feedad.FeedAdLoader

import app.route.compatColor
import app.route.dimenPx
import app.route.postEvent

import aop.SingleClick

import javax.inject.Inject

import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.bean.EventBusMessageEvent
import me.charity.core.frame.decoration.GridSpaceItemDecoration

import toast.ToastUtils2

@AndroidEntryPoint(BaseListFragment::class)
@Route(path = "/servicecenter/tab/SenceListFragment")
class SenceListFragment : Hilt_SenceListFragment<FragmentSenceListBinding,
        MultitypePagingCallbacks.MultitypePagingResultCallback, FaceListPresenter, ReloadingMultitypeBean>(),
    MultitypePagingCallbacks.MultitypePagingResultCallback {
    /**
     * Filled from the "tabId" route extra and stays 0 when it is absent; it is sent with every
     * page request and written onto a tapped item as its categoryId.
     */
    @JvmField  //这个注解必须加
    @Autowired(name = "tabId")
    var tabId: Long = 0
    /**
     * Copied onto a tapped item's pageFrom; 1 when the route does not supply it.
     */
    @JvmField  //这个注解必须加
    @Autowired(name = "pagefrom")
    var mPageFrom: Int = 1
    /**
     * Passed unchanged to every page request and may stay null.
     */
    @JvmField
    @Autowired(name = "sence_id")
    var mSenceId: String? = null

    /**
     * The same Hilt-injected instance is the base class's paging adapter and the RecyclerView
     * adapter, so paging results and clicks share one data list.
     */
    @Inject
    lateinit var mReloadingAdapter: ReloadingAdapter

    override fun getPagingAdapter(): BaseQuickAdapter<ReloadingMultitypeBean, *> = mReloadingAdapter
    override fun getRecyclerView(): RecyclerView = mBinding.recyclerView
    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.smartRefreshLayout

    /**
     * Held in a lazy so the manager and its listener are only built when showInterstitialAd first
     * reads adManager; it is bound to the fragment's lifecycle, not the view's.
     */
    private val adManagerLazy = lazy {
        GMInterstitialFullADManager().apply {
            bindLifecycle(lifecycle)
            setAdListener(FullScreenAdListener(this, this@SenceListFragment))
        }
    }

    override fun initView() {
        super.initView()

        mBinding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(requireContext()).apply {
            setPrimaryColor(compatColor(com.elvivan.module.skin.R.color.c_refresh_foot_layout_bg))
            setAccentColorId(com.elvivan.module.skin.R.color.c_refresh_foot_layout_text_color)
        })

        mBinding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = mReloadingAdapter
            addItemDecoration(GridSpaceItemDecoration(requireContext(), me.charity.core.R.dimen.dp_11))
            // Posts "ChangeFace_7" with true while the list is dragged or settling and false once
            // it comes to rest.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            this@SenceListFragment.postEvent(EventBusMessageEvent("ChangeFace_7", false))
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                            this@SenceListFragment.postEvent(EventBusMessageEvent("ChangeFace_7", true))
                        }
                    }
                }
            })
        }
        // Taps on ad slots are ignored; any other item is opened through startFacePreviewActivity.
        mReloadingAdapter.setOnItemClickListener { _, _, position ->
            if (mReloadingAdapter.getItem(position).dataType == -2) {
                //广告
                return@setOnItemClickListener
            }
            startFacePreviewActivity(mReloadingAdapter.getItem(position).reloadingBean)
        }
        // A recreated view keeps the list, but feed ads were released with the previous view, so
        // reload them.
        mReloadingAdapter.data.forEachIndexed() { index, bean ->
            if (bean.dataType == -2) {
                loadFeedAd(index)
            }
        }
    }

    @SingleClick
    fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {
        // A null bean only shows a toast; otherwise the bean is changed in place, so the adapter's
        // item keeps this tab id and page origin.
        if (reloadingBean == null) {
            ToastUtils2.showShort("数据异常，请稍后重试")
            return
        }

        reloadingBean.categoryId = tabId
        reloadingBean.pageFrom = mPageFrom
        reloadingBean.jumpToAnyWhereWithRoute(context = myContext)
    }


    /**
     * Only page 1 is requested, and only when the adapter is empty, so a recreated view with a
     * kept list does not fetch again.
     */
    override fun initData() {
        if (mReloadingAdapter.data.isEmpty()) {
            currentPage = 1
            mPresenter.loadSenceList(tabId, 1, mSenceId)
        }
    }

    override fun loadPage(page: Int) {
        mPresenter.loadSenceList(tabId, page, mSenceId)
    }

    val adManager: GMInterstitialFullADManager by adManagerLazy

    private class FullScreenAdListener(
        private val manager: GMInterstitialFullADManager,
        private val fragment: SenceListFragment
    ) : GMInterstitialFullADManager.InterstitialAdListener {
        /**
         * Showing on the cache callback means one showInterstitialAd call both loads and displays;
         * requireActivity needs the fragment still attached at that moment.
         */
        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
            manager.showAd(fragment.requireActivity())
        }
    }

    fun showInterstitialAd() {
        when {
            // Nothing loads while the remote switch is off; otherwise the configured GroMore space
            // is used.
            !SwitchConfigManager.isFaceListInsertScreenADShow -> {
                return
            }
            else -> {
                adManager.loadAd(requireActivity(), SwitchConfigManager.groMoreInterstitialFullSpace)
            }
        }
    }

    override fun onMultitypePageLoaded(data: BasePagingBean<ReloadingMultitypeBean>?) {
        handlePagingData(data)

        // Posted so the scan runs after the page is merged into the adapter; because it walks the
        // whole list, ad slots from earlier pages are loaded again on every page.
        mBinding.recyclerView.post {
            mReloadingAdapter.data.forEachIndexed() { index, bean ->
                if (bean.dataType == -2) {
                    loadFeedAd(index)
                }
            }
        }
    }

    fun loadFeedAd(position: Int){
        //type是列表广告规则对应的key
        val config = ADConfigProvider.getAdSenceConfig("gromoreVerFeed", "faceList")
        // Stays the literal value when the "gromoreVerFeed"/"faceList" config or its spaceId is
        // null.
        var adId = "YOUR_FEED_AD_SPACE_ID"
        config?.let {
            it.spaceId?.let {
                adId = it
            }
        }

        // The item is captured now, so an ad that arrives after the list changes still goes to
        // this slot.
        val item = mReloadingAdapter.getItem(position)
        val feedAdLoader = FeedAdLoader()
        feedAdLoader.setListener(object : FeedAdLoader.Listener {
            override fun onAdLoaded(feedAD: TTFeedAd) {
                // The ad goes to the item this load started for, at its current index.
                mReloadingAdapter.showFeedAd(item, feedAD)
            }
        })
        // Width and height are the dp_170 and dp_302 dimensions converted to pixels.
        feedAdLoader.loadAd(
            requireActivity(), adId,
            dimenPx(me.charity.core.R.dimen.dp_170),
            dimenPx(me.charity.core.R.dimen.dp_302)
        )
    }

    fun destroyFeedAds() {
        mReloadingAdapter.data.forEach() { bean ->
            if (bean.dataType == -2) {
                // Each native ad is destroyed and its reference cleared, so the reload in initView
                // starts from an empty slot; content items are left alone.
                bean.gmNativeAd?.destroy()
                bean.gmNativeAd = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the ads are released here; the adapter's data stays, which is what lets initView
        // reload them later.
        destroyFeedAds()
    }
}

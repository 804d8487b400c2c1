/*
 * Shows a vertically paged, endless preview feed of video, picture and ad pages, opened through a
 * route with a ReloadingBean that says where the feed comes from. initView reads that bean, builds
 * the ViewPager2 and asks the presenter for the first page. Paging callbacks then request more
 * items before or after the list as the user nears either end, and onPreviewDataLoaded either
 * seeds, appends or prepends the results. loadType and the two load-state fields are shared by
 * these steps and decide where each response goes and whether another request may start. Ad items
 * get their draw ad loaded after each data change; items whose ad fails are dropped.
 */
package com.elvivan.implement_module_servicecenter.preview.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.os.Bundle
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import ad.DrawAdLoader
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ActivityPreviewBinding
import com.elvivan.implement_module_servicecenter.widget.dialog.ChangeFaceCourseXPopup
import com.elvivan.implement_module_servicecenter.widget.dialog.ImmersivePreviewGuideXPopup
import com.elvivan.lib_common_new.bean.PreviewInfoBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.export_module_servicecenter.provider.ADConfigProvider
import app.media.SwitchConfigManager
import contract.PreviewContract.PreviewView
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.adapter.InnerMultipleFragmentAdapterEx
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup
import app.preview.PreviewPresenter
import app.route.ResourceLookup
import toast.ToastUtils2

@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/servicecenter/preview/PreviewActivity")
class PreviewActivity :
    Hilt_PreviewActivity<ActivityPreviewBinding, PreviewView, PreviewPresenter>(), PreviewView {

    /**
     * Filled from the "data" intent extra before onCreate runs initView; when it is null the
     * screen shows a toast and closes.
     */
    @Autowired(name = KEY_DATA)
    @JvmField
    var mData: ReloadingBean? = null

    /**
     * After the first load, onPreviewDataLoaded treats any value other than LOAD_TYPE_DOWNWARD as
     * a prepend.
     */
    private var loadType = LOAD_TYPE_INITIAL

    /**
     * Holds FRONT_LOAD_STATE_IDLE, LOAD_STATE_LOADING or FRONT_LOAD_STATE_COMPLETED; backLoadState
     * is the same for the end of the list.
     */
    private var frontLoadState = FRONT_LOAD_STATE_IDLE

    private var backLoadState = BACK_LOAD_STATE_IDLE

    /**
     * Only the first non-empty response seeds the adapter and picks the start page; later ones are
     * added at an end.
     */
    private var isFirstLoad = true

    private var pageFrom = 0

    private var hasMoreBefore = false

    private var hasMoreAfter = false

    private var categoryId = 0L

    private var specialId: String? = null

    private lateinit var mReloadingPreviewAdapter: InnerMultipleFragmentAdapterEx<PreviewInfoBean>

    /**
     * Page index captured when a drag begins, used to tell scroll direction and to ignore
     * re-selection of the same page.
     */
    private var currentPosition = 0

    fun initView() {
        val reloadingData = mData
        if (reloadingData == null) {
            ToastUtils2.show("数据异常，请稍后再试")
            finish()
            return
        }
        pageFrom = reloadingData.pageFrom
        categoryId = reloadingData.categoryId
        specialId = reloadingData.specialId
        initViewPager()
        // The flag is cleared before showing, so the guide appears once per stored switch value.
        if (SwitchConfigManager.isImmersivePreviewGuideShow) {
            SwitchConfigManager.isImmersivePreviewGuideShow = false
            showImmersivePreviewGuide()
        }
        showChangeFaceCoursePopup()
        loadType = LOAD_TYPE_INITIAL
        loadReloadingPage(reloadingData)
    }

    override fun isCreateBaseTitleBar(): Boolean {
        // Inverts the base class answer rather than fixing a value.
        return !super.isCreateBaseTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is added only when both recording switches are off; either one being on
        // leaves capture allowed.
        if (!SwitchConfigManager.isScreenRecordingOn) {
            if (!SwitchConfigManager.isKolScreenRecordingOn) {
                // 禁止截屏
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter stays uninitialized when initView closed early on missing data, so there is
        // nothing to release.
        if (!::mReloadingPreviewAdapter.isInitialized) {
            return
        }
        mReloadingPreviewAdapter.getData().forEach {
            // Type -2 items are the ones routed to the ad fragment and may hold draw or native ad
            // objects.
            if (it.dataType == -2) {
                it.gmDrawAd?.destroy()
                it.gmNativeAd?.destroy()
            }
        }
    }

    private fun initViewPager() {
        mBinding.hasLoaded.run {
            // Keeps three pages on each side of the current one created.
            offscreenPageLimit = 3
            mReloadingPreviewAdapter = InnerMultipleFragmentAdapterEx<PreviewInfoBean>(
                this@PreviewActivity
            ).apply {
                // Each item's dataType picks the fragment route registered here.
                addFragmentRoute(-4, "/changeFace/preview/VideoPreviewFragment")
                addFragmentRoute(-5, "/changeFace/preview/PicPreviewFragment")
                addFragmentRoute(-2, "/servicecenter/preview/ADPreviewFragment")
            }
            adapter = mReloadingPreviewAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var scrollingBackward = false
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // During a drag the reported position is the leftmost visible page, so a value
                    // below the drag-start page means the user is moving back.
                    if (position == currentPosition) {
                        return
                    }
                    scrollingBackward = position < currentPosition
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        currentPosition = mBinding.hasLoaded.currentItem
                    }
                }

                override fun onPageSelected(position: Int) {
                    if (position == currentPosition) {
                        return
                    }
                    // Items flagged after a failed ad load are removed when reached instead of
                    // being shown.
                    if (mReloadingPreviewAdapter.getItem(position).isRemove) {
                        mReloadingPreviewAdapter.removeAt(position)
                        return
                    }
                    LogUtils.e("registerOnPageChangeCallback position:$position mCurrentPosition:$currentPosition")
                    // Backward moves within the first 11 pages ask for earlier items; otherwise,
                    // with 30 items, reaching position 20 or beyond asks for later ones.
                    if (scrollingBackward && position <= 10) {
                        // The boundary item's bean carries the material and category the next
                        // request continues from.
                        val pos0 = mReloadingPreviewAdapter.getData().firstOrNull() ?: return
                        if (pos0.reloadingBean != null) {
                            loadMoreAtStart(pos0.reloadingBean!!)
                        }
                    } else if (position >= mReloadingPreviewAdapter.getData().size - 10) {
                        val posLast = mReloadingPreviewAdapter.getData().lastOrNull() ?: return
                        if (posLast.reloadingBean != null) {
                            loadMoreAtEnd(posLast.reloadingBean!!)
                        }
                    }
                }
            })
        }
    }

    private fun loadMoreAtStart(it: ReloadingBean) {
        // Because loadType is shared and decides prepend or append in onPreviewDataLoaded, a
        // request runs only while the other side is not loading, and loadType is set only for a
        // request that runs. COMPLETED states are never reset, so that side stops requesting.
        if (
            frontLoadState == FRONT_LOAD_STATE_IDLE
            && backLoadState != LOAD_STATE_LOADING
            ) {
            frontLoadState = LOAD_STATE_LOADING
            loadType = LOAD_TYPE_UPWARD
            if (pageFrom == PAGE_FROM_MATERIAL) {
                presenter.getStorePreviewList(it.storeType, it.materialId, loadType)
            } else {
                presenter.getCategoryPreviewList(it.categoryId, loadType, it.materialId)
            }
        }
    }

    private fun loadMoreAtEnd(it: ReloadingBean) {
        if (
            backLoadState == BACK_LOAD_STATE_IDLE
            && frontLoadState != LOAD_STATE_LOADING
            ) {
            backLoadState = LOAD_STATE_LOADING
            loadType = LOAD_TYPE_DOWNWARD
            if (pageFrom == PAGE_FROM_MATERIAL) {
                presenter.getStorePreviewList(it.storeType, it.materialId, loadType)
            } else {
                presenter.getCategoryPreviewList(it.categoryId, loadType, it.materialId)
            }
        }
    }

    /**
     * Uses whatever loadType the caller set; initView sets LOAD_TYPE_INITIAL just before.
     */
    private fun loadReloadingPage(it: ReloadingBean) {
        if (pageFrom == PAGE_FROM_MATERIAL) {
            presenter.getStorePreviewList(it.storeType, it.materialId, loadType)
        } else {
            presenter.getCategoryPreviewList(it.categoryId, loadType, it.materialId)
        }
    }

    override fun onPreviewDataLoaded(
        reloadingDataList: List<PreviewInfoBean>?,
        hasMoreBefore: Boolean,
        hasMoreAfter: Boolean
    ) {
        // The flags are stored before any branching, then overwritten to false on a null response
        // for that side.
        this.hasMoreBefore = hasMoreBefore
        this.hasMoreAfter = hasMoreAfter
        if (!reloadingDataList.isNullOrEmpty()) {
            reloadingDataList.forEach {
                // Each item's bean is tagged with the source context so later requests and pages
                // started from it carry the same page origin.
                it.reloadingBean?.pageFrom = pageFrom
                when (pageFrom) {
                    PAGE_FROM_MATERIAL -> {
                        it.reloadingBean?.materialType = mData!!.storeType
                    }

                    PAGE_FROM_SPECIAL -> it.reloadingBean?.specialId = specialId
                    PAGE_FROM_UPGRADING -> { }
                    else -> { it.reloadingBean?.categoryId = categoryId }
                }
            }
            if (isFirstLoad) {
                isFirstLoad = false
                // Starts on the item matching the opened material; if materialId 42 is at index 4
                // the pager opens on 4, and with no match it opens on 0.
                val startPos = reloadingDataList.indexOfFirst {
                    it.reloadingBean != null && it.reloadingBean!!.materialId == mData!!.materialId
                }.takeIf { it != -1 } ?: 0
                mReloadingPreviewAdapter.setData(reloadingDataList)
                // Posted so the pager has taken the new data before jumping, and the jump is not
                // animated.
                mBinding.hasLoaded.post {
                    mBinding.hasLoaded.setCurrentItem(startPos, false)
                    mReloadingPreviewAdapter.getData().forEachIndexed { index, data ->
                        if (data.dataType == -2 && data.gmDrawAd == null) {
                            loadDrawAd(data)
                        }
                    }
                }
                // Sets both sides at once, since the first response says whether anything exists
                // before and after it.
                backLoadState = if (!hasMoreAfter) BACK_LOAD_STATE_COMPLETED else BACK_LOAD_STATE_IDLE
                frontLoadState = if (!hasMoreBefore) FRONT_LOAD_STATE_COMPLETED else FRONT_LOAD_STATE_IDLE
                return
            }
        }
        if (loadType == LOAD_TYPE_DOWNWARD) {
            // A null list ends loading on this side for good, while an empty non-null list still
            // follows hasMoreAfter.
            if (reloadingDataList == null) {
                this.hasMoreAfter = false
                backLoadState = BACK_LOAD_STATE_COMPLETED
                return
            } else {
                mReloadingPreviewAdapter.addData(reloadingDataList)
                backLoadState = if (!hasMoreAfter) BACK_LOAD_STATE_COMPLETED else BACK_LOAD_STATE_IDLE
            }
            // Scans the whole list, so every ad item still without a draw ad gets a request after
            // each append.
            mBinding.hasLoaded.post {
                mReloadingPreviewAdapter.getData().forEachIndexed { index, data ->
                    if (data.dataType == -2 && data.gmDrawAd == null) {
                        loadDrawAd(data)
                    }
                }
            }
        } else {
            if (reloadingDataList == null) {
                this.hasMoreBefore = false
                frontLoadState = FRONT_LOAD_STATE_COMPLETED
                return
            } else {
                // Inserting at index 0 shifts every existing item, which is why positions are
                // looked up again later.
                mReloadingPreviewAdapter.addData(0, reloadingDataList)
                frontLoadState = if (!hasMoreBefore) FRONT_LOAD_STATE_COMPLETED else FRONT_LOAD_STATE_IDLE
            }
            mBinding.hasLoaded.post {
                mReloadingPreviewAdapter.getData().forEachIndexed { index, data ->
                    if (data.dataType == -2 && data.gmDrawAd == null) {
                        loadDrawAd(data)
                    }
                }
            }
        }
    }

    private fun loadDrawAd(data: PreviewInfoBean) {
        val adConfiguration =
            ADConfigProvider.getAdSenceConfig("gromoreDraw", "previewList")
        // Falls back to the fixed literal when no ad scene config is returned.
        val adId = adConfiguration?.spaceId ?: "YOUR_DRAW_AD_SPACE_ID"
        DrawAdLoader().run {
            setAdListener(object : DrawAdLoader.Listener {
                override fun onFailed() {
                    data.isRemove = true
                    // If the failed ad is the page now on screen it is removed at once; otherwise
                    // the isRemove flag makes onPageSelected drop it when reached.
                    if (data.id == mReloadingPreviewAdapter.getItem(mBinding.hasLoaded.currentItem).id) {
                        mReloadingPreviewAdapter.removeAt(mBinding.hasLoaded.currentItem)
                    }
                }

                override fun onDrawAdLoaded(drawFeedAD: TTDrawFeedAd) {
                    data.gmDrawAd = drawFeedAD
                    // The index is looked up at callback time because prepends may have moved the
                    // item since the request began.
                    mReloadingPreviewAdapter.notifyItemChanged(mReloadingPreviewAdapter.getData().indexOf(data))
                }
            })
            loadAd(this@PreviewActivity, adId)
        }
    }

    private fun showChangeFaceCoursePopup() {
        // Unlike the guide, this switch is not cleared here, so it shows on every open while the
        // switch stays on.
        if (SwitchConfigManager.isChangeFaceCourseShow) {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ChangeFaceCourseXPopup(this))
                .show()
        }
    }

    private fun showImmersivePreviewGuide() {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .shadowBgColor(ResourceLookup.getColor(this, R.color.black_50))
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(ImmersivePreviewGuideXPopup(this))
            .show()
    }

    companion object {
        const val LOAD_TYPE_INITIAL = 1

        const val LOAD_TYPE_UPWARD = 2

        const val LOAD_TYPE_DOWNWARD = 3

        const val KEY_DATA = "data"

        /**
         * Loading is shared by both sides, while idle and completed use distinct values per side
         * so each side's checks compare only its own states.
         */
        const val LOAD_STATE_LOADING = 1

        const val BACK_LOAD_STATE_IDLE = 2

        const val BACK_LOAD_STATE_COMPLETED = 3

        const val FRONT_LOAD_STATE_IDLE = 4

        const val FRONT_LOAD_STATE_COMPLETED = 5

        /**
         * Material sources request by store type; all other values, including special and
         * upgrading, request by category.
         */
        const val PAGE_FROM_MATERIAL = 3

        const val PAGE_FROM_SPECIAL = 2

        const val PAGE_FROM_UPGRADING = 5
    }

}

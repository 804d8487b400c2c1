/*
 * Shows the themes of one category as a paged two-column grid. The paging base calls loadPage with
 * a page number, which asks the presenter for that category's themes, and the results return
 * through onPageLoaded, which binds them and rebuilds the span layout. Tapping a theme starts a
 * download through ThemeDownloader; on success the detail screen opens with the converted theme
 * serialized to JSON. Scroll state also drives a floating view, which shows when scrolling stops
 * and hides while moving unless the list is at either end. The category id and the grid layout
 * manager are both set in initView, and later loads and span updates rely on them.
 */
package com.talnovex.androidacts.implement_module_widget.theme.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentThemeChildBinding
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiThemeListAdapter
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeDetailInfo
import com.talnovex.androidacts.implement_module_widget.theme.view.WiSpanThemeSizeLookup
import contract.ThemeChildContract.ThemeChildView
import dagger.hilt.android.AndroidEntryPoint
import app.route.navigateFragmentAndFinish
import ad.config.FloatingViewHelper
import ad.config.ThemeDownloader
import javax.inject.Inject
import me.charity.core.R
import me.charity.core.base.mvp.BaseListFragment
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import app.theme.ThemeListPresenter
import app.settings.ViewUtils

/**
 * 主题列表页
 */
@Route(path = "/widget/fragment/WiThemeChildFragment")
@AndroidEntryPoint(BaseListFragment::class)
class WiThemeChildFragment : ThemeChildView,
    Hilt_WiThemeChildFragment<WiFragmentThemeChildBinding, ThemeChildView, ThemeListPresenter, WiChildThemeInfo>(),
    View.OnClickListener {

    /**
     * Created in initView and kept so span sizes can be swapped after each page; the safe call in
     * updateSpanSizeLookup makes that a no-op while it is still null.
     */
    private var gridLayoutManager: GridLayoutManager? = null

    companion object {
        /**
         * The parent tab fragment passes a bundle holding the category under "id", which initView
         * reads.
         */
        fun newInstance(bundle: Bundle?): WiThemeChildFragment {
            val fragment = WiThemeChildFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var mAdapter: WiThemeListAdapter

    /**
     * Starts as "" but initView overwrites it with the "id" argument, which is null when the
     * bundle lacks that key; loadPage forwards whatever it holds.
     */
    var currentId: String? = "" //主题ID
    /**
     * Both flags are written only in onScrolled and read in onScrollStateChanged, so they reflect
     * the position after the most recent scroll.
     */
    private var isAtTop = false
    private var isAtBottom = false

    /**
     * Reported to the paging base as the number of themes per request.
     */
    override fun getPageSize(): Int {
        return 5
    }

    /**
     * The presenter takes the page number as a string, so page 2 is sent as "2".
     */
    override fun loadPage(pageNo: Int) {
        requestOwner.loadThemes(currentId, pageNo.toString())
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getQuickAdapter(): BaseQuickAdapter<WiChildThemeInfo, *> {
        return mAdapter
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun onError(throwable: Throwable) {

    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    override fun initView() {
        currentId = arguments?.getString("id")

        mAdapter = WiThemeListAdapter()
        mAdapter.setActivity(requireActivity())
        mAdapter.bindLifecycle(viewLifecycleOwner)
        mAdapter.setFragmentManager(activity?.supportFragmentManager)
        mBinding.recyclerView.apply {

            // Two columns; WiSpanThemeSizeLookup later decides how many of them each item spans.
            gridLayoutManager = GridLayoutManager(requireContext(), 2)

            layoutManager = gridLayoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // 滚动停止，显示浮窗
                            FloatingViewHelper.showFloating(activity)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING,
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            // 滚动中，隐藏浮窗；已到顶部或底部时不隐藏
                            if (!isAtTop && !isAtBottom) {
                                FloatingViewHelper.hideFloating(activity)
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false when nothing is left below, so isAtBottom
                    // becomes true; -1 checks upward in the same way for isAtTop.
                    isAtBottom = !recyclerView.canScrollVertically(1)
                    isAtTop = !recyclerView.canScrollVertically(-1)
                }

            })

            addItemDecoration(
                GridSpaceItemDecoration(
                    requireContext(),
                    R.dimen.dp_16,
                    false
                )
            )
            adapter = mAdapter
            // A tap that ViewUtils.isFastDoubleClick(1000) reports as a repeat is dropped before
            // any download starts.
            mAdapter.setOnItemClickListener { _, _, position ->
                if (ViewUtils.isFastDoubleClick(1000)) {
                    return@setOnItemClickListener
                }

                val item = mAdapter.getItem(position)
                var modulesId = item.id


                // The download reports back through the callback, either with the converted and
                // detail info in onReady or with only the id in onError.
                ThemeDownloader.downloadTheme(
                    requireContext(),
                    this@WiThemeChildFragment,
                    modulesId,
                    object : ThemeDownloader.ThemeDownloadCallback {
                        override fun onReady(
                            success: Boolean,
                            themeConvertInfo: WiThemeConvertInfo,
                            modulesId: String?,
                            themeInfo: WiThemeDetailInfo
                        ) {
                            openThemeDetail(
                                success,
                                themeConvertInfo,
                                modulesId,
                                themeInfo
                            )
                        }

                        override fun onError(modulesId: String?) {
                            ToastUtils.showShort(modulesId)
                        }
                    }
                )


            }
        }


    }

    /**
     * success is the download's reported outcome; only then is the converted info turned into JSON
     * and handed on, otherwise a failure toast is shown.
     */
    private fun openThemeDetail(
        success: Boolean,
        wiThemeConvertInfo: WiThemeConvertInfo,
        modulesId: String?,
        wiThemeDetailInfo: WiThemeDetailInfo
    ) {
        //解压成功的逻辑
        if (success) {
            //跳转到主题详情页


            val themeJson = GsonUtils.toJson(wiThemeConvertInfo)

            // The detail screen receives the theme id, icon, illustration and the JSON under these
            // exact keys, so renaming any of them must be matched there.
            navigateFragmentAndFinish(
                "/widget/activity/WiThemeDetailActivity",
                bundleOf(
                    "currentId" to modulesId,
                    "themeIcon" to wiThemeDetailInfo.themeIcon,
                    "illustration" to wiThemeDetailInfo.illustration,
                    "themeJson" to themeJson
                ), false
            )

        } else {
            ToastUtils.showShort("数据zip解压失败")
        }
    }

    /**
     * Binding comes first so the span lookup below is built from the adapter data that includes
     * the new page.
     */
    override fun onPageLoaded(data: BasePagingBean<WiChildThemeInfo>?) {
        bindPagingBean(data)
        updateSpanSizeLookup()
    }

    /**
     * A fresh lookup is built over the whole adapter list each time, so items appended by later
     * pages get sizes too; an empty list keeps whatever lookup was set before.
     */
    private fun updateSpanSizeLookup() {
        val datas = mAdapter.data
        if (datas.isEmpty()) return
        gridLayoutManager?.spanSizeLookup = WiSpanThemeSizeLookup(datas)
    }

    /**
     * With no items at all, a full refresh is started instead of leaving an empty grid.
     */
    override fun finishLoadMoreIfEmpty() {
        if (mAdapter.data.isEmpty()) {
            mBinding.refreshLayout.autoRefresh()
        }
    }

}

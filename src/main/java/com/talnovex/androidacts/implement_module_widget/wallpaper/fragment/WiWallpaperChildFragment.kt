/*
 * Shows one paged grid of wallpaper, skin or charge entries and opens a detail page when an entry
 * is tapped. The list base class drives paging: loadPage forwards to the presenter through
 * trackItemClick. Results come back through onDataLoaded, onDataEmpty or onError, which feed the
 * adapter or close the refresh layout. initView has to run before those callbacks, since it reads
 * the "id" and "type" arguments and builds the adapter and grid layout manager they use. It also
 * installs a scroll listener that hides a floating view while the list moves, and the "type"
 * argument picks the detail route.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.fragment

import me.charity.core.base.mvp.BaseListFragment

import dagger.hilt.android.AndroidEntryPoint
import ad.config.FloatingViewHelper

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.route.navigateFragmentAndFinish
import app.wallpaper2.WallpaperListPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentWallpagerChildBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiPaperListAdapter
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.view.WiSpanWallPaperSizeLookup

import javax.inject.Inject

import me.charity.core.R
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration

import wallpaper.callback.EmptyCallback
import wallpaper.mvp.WallpaperContracts

@AndroidEntryPoint(BaseListFragment::class)
@Route(path = "/widget/fragment/WiWallpaperChildFragment")
class WiWallpaperChildFragment : Hilt_WiWallpaperChildFragment<WiFragmentWallpagerChildBinding,
        WallpaperContracts.ListCallback, WallpaperListPresenter,
        WiChildItemInfo>(), WallpaperContracts.ListCallback, View.OnClickListener {

    companion object {
        fun newInstance(args: Bundle?): WiWallpaperChildFragment {
            val fragment = WiWallpaperChildFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Values of the "type" argument that the item click handler maps to a detail activity
         * route.
         */
        const val FROM_WALL_PAPER = "fromWallPaper"
        const val FROM_SKIN = "fromSkin"
        const val FROM_CHARGE = "fromCharge"
    }

    override fun getPageSize(): Int {
        // Value handed to the list base class as the page size.
        return 5
    }

    @Inject
    lateinit var mAdapter: WiPaperListAdapter

    private var layoutManager: GridLayoutManager? = null

    private var emptyCallback: EmptyCallback? = null

    // set while scrolling: the list can no longer scroll up / down
    private var atTop = false

    private var atBottom = false

    var categoryId: String? = ""

    var type: String? = ""

    /**
     * Requests one page from the presenter by type, category and page position, the position
     * passed as a string; loadPage is its only caller here.
     */
    fun trackItemClick(position: Int) {
        mPresenter.requestListData(type, categoryId, position.toString())
    }

    /**
     * Rebuilds the grid span lookup from the adapter's current data so span sizes follow the
     * loaded entries; with no data the previous lookup stays in place.
     */
    fun updateSpanSizeLookup() {
        mAdapter.data.let {
            if (it.isNotEmpty()) {
                layoutManager?.spanSizeLookup = WiSpanWallPaperSizeLookup(it)
            }
        }
    }

    override fun getRecyclerView(): RecyclerView = mBinding.recyclerView

    override fun getListAdapter(): BaseQuickAdapter<WiChildItemInfo, *> = mAdapter

    override fun onClick(v: View) = when (v) {
        else -> {
            super.onClick(v)
        }
    }

    override fun onDataLoaded(data: BasePagingBean<WiChildItemInfo>?) {
        bindData(data)
        // Runs after bindData so the new lookup sees the freshly bound items.
        updateSpanSizeLookup()
    }

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    override fun onDataEmpty() {
        // Stops the refresh animation only when nothing is shown; an empty later page leaves the
        // refresh layout untouched.
        if (mAdapter.data.isEmpty()) {
            mBinding.refreshLayout.finishRefresh()
        }
    }

    override fun initView() {
        categoryId = arguments?.getString("id")
        type = arguments?.getString("type")

        emptyCallback = EmptyCallback()
        // The injected field is replaced by a newly configured adapter; type!! requires the "type"
        // argument, otherwise this throws a NullPointerException.
        mAdapter = WiPaperListAdapter().apply {
            setCallback(emptyCallback!!)
            setActivity(requireActivity())
            setDataInfo(this@WiWallpaperChildFragment.requireActivityLauncher())
            setFragmentManager(this@WiWallpaperChildFragment.activity?.supportFragmentManager)
            setType(this@WiWallpaperChildFragment.type!!)
        }

        // Two columns; the WiSpanWallPaperSizeLookup installed after data loads decides how many
        // columns each item spans.
        layoutManager = GridLayoutManager(requireContext(), 2)

        mBinding.recyclerView.let {
            it.layoutManager = layoutManager

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // When scrolling stops, the floating view is shown again.
                            FloatingViewHelper.showFloating(activity)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                            // While the list moves, the floating view is hidden unless the last
                            // onScrolled found it at its top or bottom, where it cannot move
                            // further.
                            if (!atTop && !atBottom)
                                FloatingViewHelper.hideFloating(activity)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) checks downward and (-1) upward scrolling, so t1
                    // marks the bottom and t0 the top.
                    val t1 = !recyclerView.canScrollVertically(1)
                    val t0 = !recyclerView.canScrollVertically(-1)
                    atBottom = t1
                    atTop = t0
                }
            })
            it.addItemDecoration(GridSpaceItemDecoration(requireContext(), R.dimen.dp_16, false))
            it.adapter = mAdapter
            mAdapter.setOnItemClickListener { _, _, position1 ->
                val list = ArrayList<WiChildItemInfo>()
                val wallpaperItemInfo: WiChildItemInfo = mAdapter.getItem(position1)
                val targetId = wallpaperItemInfo.id
                list.addAll(mAdapter.data)
                // entries of type 2 are left out of the list handed to the detail page
                list.iterator().apply {
                    while (hasNext()) {
                        if (next().type == 2) remove()
                    }
                }
                // Position of the tapped entry in the filtered list. The last matching id wins,
                // and the value stays -1 if the tapped entry was itself type 2. Example: data [A
                // type 1, B type 2, C type 1] with C tapped at position 2 gives list [A, C] and
                // index 1.
                var index = -1
                list.forEachIndexed { i, it ->
                    if (targetId == it.id) {
                        index = i
                    }
                }
                val bundle = Bundle().apply {
                    // The filtered list travels as JSON together with that index, so the index
                    // refers to the filtered list, not adapter positions.
                    putString("jsonData", GsonUtils.toJson(list))
                    putInt("index", index)
                }
                // A type outside the three constants yields an empty route string.
                val detailPath = when (type) {
                    FROM_WALL_PAPER -> "/widget/activity/WiWallPaperDetailActivity"
                    FROM_SKIN -> "/widget/activity/WiSkinDetailActivity"
                    FROM_CHARGE -> "/widget/activity/WiChargeDetailActivity"
                    else -> ""
                }
                navigateFragmentAndFinish(detailPath, bundle, false)
            }
        }
    }

    override fun loadPage(position: Int) {
        trackItemClick(position)
    }

    override fun onError(throwable: Throwable) {
        // Both refresh and load-more are ended as failed, whichever of them was running.
        mBinding.refreshLayout.finishRefresh(false)
        mBinding.refreshLayout.finishLoadMore(false)
    }
}

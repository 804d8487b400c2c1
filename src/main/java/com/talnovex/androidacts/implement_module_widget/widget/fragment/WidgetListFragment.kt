/*
 * Shows a paged grid of widget entries for the list `id` set by the router, asking the presenter
 * for each page and passing the results to the base list fragment's paging handling. After each
 * page arrives, the span lookup is rebuilt from the adapter's full data, so item widths in the
 * six-column grid follow the loaded items. A scroll listener records whether the list is at its
 * top or bottom edge and uses that to hide or show the floating view. A tap checks membership
 * first: a non-member tapping an item with `isComVip` gets the member page, and every other case
 * opens the editor.
 */
package com.talnovex.androidacts.implement_module_widget.widget.fragment

import me.charity.core.base.mvp.BaseListFragment
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.battery.MemberManager
import app.member.gate.VipStateChecker
import app.route.navigateFragmentAndFinish
import app.widget.edit.ChildListPresenter
import ad.config.FloatingViewHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentWidgetlistBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiWidgetListAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiChildListInfo
import com.talnovex.androidacts.implement_module_widget.widget.views.WiSpanSizeLookup
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean
import me.charity.core.base.mvp.BasePagingBean
import javax.inject.Inject
import ui.contract.ChildListContract

@AndroidEntryPoint(BaseListFragment::class)
@Route(path = "/widget/fragment/WidgetListFragment")
class WidgetListFragment :
    Hilt_WidgetListFragment<WiFragmentWidgetlistBinding, ChildListContract.ChildListView, ChildListPresenter, WiChildListInfo>(),
    ChildListContract.ChildListView {

    @Autowired(name = "id")
    @JvmField
    var id: String? = null

    /**
     * Both edge flags are written only in `onScrolled` and read on scroll-state changes, so a drag
     * before any scroll event counts as away from both edges.
     */
    private var atTop: Boolean = false
    private var atBottom: Boolean = false
    /**
     * Stays null until `setupRecyclerView` runs; the safe calls in `updateSpanSize` make earlier
     * calls do nothing.
     */
    var layoutManager: GridLayoutManager? = null
    var spanSizeLookup: WiSpanSizeLookup? = null

    /**
     * The injected instance is replaced in `setupRecyclerView` by a new one, and that new one is
     * configured and attached to the list.
     */
    @Inject
    lateinit var adapter: WiWidgetListAdapter

    fun requestPage(page: Int) {
        // The page number is sent as a string, for example page 2 becomes "2", together with an
        // `id` that is null when no argument was set.
        mPresenter.requestListData(id, "$page")
    }

    override fun loadPage(page: Int) {
        requestPage(page)
    }

    override
    fun getRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getQuickAdapter(): BaseQuickAdapter<WiChildListInfo, *> {
        return adapter
    }

    override fun showPage(it: BasePagingBean<WiChildListInfo>) {
        // Handling the page first matters, because `updateSpanSize` reads `adapter.data` and needs
        // it to include the new items.
        handlePagingData(it)
        updateSpanSize()
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    fun getViewType(): Int {
        return 5
    }

    override fun onDataEmpty() {
        // The refresh indicator is finished only when the adapter holds no items; otherwise this
        // method does nothing.
        if (adapter.data.isEmpty()) {
            mBinding.refreshLayout.finishRefresh()
        }
    }

    override fun showError(throwable: Throwable) {
        // Load errors are not shown on this page.
    }

    override fun onInitView() {
        super.onInitView()
        setupRecyclerView()
    }

    fun updateSpanSize() {
        val items = adapter.data
        // With empty data, the lookup keeps its previous list and the layout manager is left
        // unchanged.
        if (items.isNotEmpty()) {
            spanSizeLookup?.setList(items)
            layoutManager?.spanSizeLookup = spanSizeLookup
        }
    }

    fun setupRecyclerView() {
        // Six spans give the lookup room to size items as fractions of a row, for example three
        // spans for half a row.
        layoutManager = GridLayoutManager(context, 6)
        adapter = WiWidgetListAdapter()
        adapter.apply {
            setActivity(requireActivity())
            setListener(this@WidgetListFragment.getActivityLauncher())
            setFragmentManager(this@WidgetListFragment.activity?.supportFragmentManager)
        }

        spanSizeLookup = WiSpanSizeLookup()

        mBinding.recyclerView.layoutManager = layoutManager
        // Hides the floating view while scrolling away from the list edges and shows it again when idle.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        FloatingViewHelper.showFloating(activity)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        // At either edge a drag leaves the floating view showing, and reaching
                        // idle always shows it again.
                        if (atTop.not() && atBottom.not()) {
                            FloatingViewHelper.hideFloating(activity)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A false result from `canScrollVertically(1)` means there is no more content
                // below.
                atBottom = !recyclerView.canScrollVertically(1)
                atTop = !recyclerView.canScrollVertically(-1)
            }
        })
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val info = adapter.getItem(position) as WiChildListInfo
            VipStateChecker.checkVip(this@WidgetListFragment, object : VipStateChecker.VipStateCallback {
                override fun onVipState(isVip: Boolean) {
                    if (!isVip && info.isComVip) {
                        requireActivity().let {
                            MemberManager.openMemberPage(it, BizMemberBean.Builder()
                                .setFunctionPage("组件列表页面")
                                .setOrderFrom("组件列表-会员组件")
                                .setFunction("组件列表页面")
                                .setFunctionId(1302)
                                .build())
                        }
                    } else {
                        // The editor receives the item's id, its `flag` as the widget type and
                        // `fromType` 1.
                        navigateFragmentAndFinish(this@WidgetListFragment, "/widget/activity/WiEditActivity", bundleOf(
                            "id" to info.id,
                            "widget_type" to info.flag,
                            "fromType" to 1
                        ), false)
                    }
                }
            })
        }
    }

    companion object {
        fun newInstance(args: Bundle?): WidgetListFragment {
            val fragment = WidgetListFragment()
            // The bundle is attached as is, and a null bundle leaves the fragment with no
            // arguments.
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows a two-column grid of hot searches and a flow layout of search history, inside a
 * WiSearchActivity. initView takes the activity's SearchPresenter, registers this fragment as its
 * history listener and as the flow layout's style callback, then builds the grid.
 * showHotSearchList turns incoming entries into type-0 cells with icons chosen by index, may
 * append one full-width type-1 cell, and resets the span sizes. Clicks on hot cells and on history
 * items both go out through the HotSearchListener the host sets. The delete icon asks for
 * confirmation before the presenter clears the history.
 */
package com.talnovex.androidacts.implement_module_widget.widget.fragment

import me.charity.core.base.fragment.BaseBindingFragment

import dagger.hilt.android.AndroidEntryPoint
import ad.config.AdConfigHelper
import android.view.View
import app.route.setVisible
import app.widget.edit.SearchPresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentHotSearchBinding
import com.talnovex.androidacts.implement_module_widget.widget.activity.WiSearchActivity
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiHotSearchListAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchHotInfo
import com.talnovex.androidacts.implement_module_widget.widget.views.WiFlowLayout
import com.talnovex.androidacts.implement_module_widget.widgets.decoration.WiGridSpaceItemDecoration
import com.talnovex.androidacts.lib_biz.widget.dialog.ConfirmDialogFragment
import search.history.SearchHistoryAdapter
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import me.charity.core.R

@AndroidEntryPoint(BaseBindingFragment::class)
@Route(path = "/widget/fragment/WiHotSearchFragment")
class WiHotSearchFragment : Hilt_WiHotSearchFragment<WiFragmentHotSearchBinding>(),
    View.OnClickListener,
    SearchPresenter.HistoryView, WiFlowLayout.StyleCallback,
    SearchHistoryAdapter.OnHistoryClickListener{

    private var mPresenter: SearchPresenter? = null
    private var mAdapter: WiHotSearchListAdapter? = null

    private var hotIconResIds: MutableList<Int> = mutableListOf()

    @Autowired(name = "type")
    @JvmField
    var type: String? = ""

    override fun initView() {
        super.initView()
        // The cast throws if any other activity hosts this fragment, and the presenter is shared
        // with that activity.
        mPresenter = (requireActivity() as WiSearchActivity).presenter
        setListeners()
        // Until this line runs, mHistoryAdapter is null, so the safe calls ignore any history or
        // style callback that arrives earlier.
        mHistoryAdapter = SearchHistoryAdapter()
        mHistoryAdapter?.let {
            it.clickListener = this
            binding.wlFlowHistory.setAdapter(it)
        }
        initHotSearch()
    }

    private fun setListeners() {
        binding.ivDelete.setOnClickListener(this)
        mPresenter?.historyListener = this
        binding.wlFlowHistory.onStyleCallback = this
    }

    private var mHistoryAdapter: SearchHistoryAdapter? = null
    private var mGridLayoutManager: GridLayoutManager? = null

    private fun initHotSearch() {
        // Eight ids, wi_ic_hot_0 through wi_ic_hot_7, are loaded; index i is the icon for the i-th
        // hot entry.
        for (i in 0..7) {
            hotIconResIds.add(ResourceUtils.getDrawableIdByName("wi_ic_hot_$i"))
        }
        mAdapter = WiHotSearchListAdapter().apply {
            setHostActivity(requireActivity())
            setInputDialogListener(getActivityLauncher())
            registerFragmentManager(activity?.supportFragmentManager)
        }
        // There are two spans per row, and the lookup set in showHotSearchList decides whether a
        // cell takes one span or both.
        mGridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvHotSearch.layoutManager =
            mGridLayoutManager
        binding.rvHotSearch.addItemDecoration(
            WiGridSpaceItemDecoration(
                requireContext(),
                R.dimen.dp_3, R.dimen.dp_16, false
            )
        )
        binding.rvHotSearch.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            onHotItemClick(
                adapter,
                view,
                position
            )
        }

    }

    private fun onHotItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every item in the adapter is a WiSearchHotInfo, and entries without a
        // name are not forwarded.
        val item: WiSearchHotInfo = adapter.getItem(position) as WiSearchHotInfo
        val title = item.name
        if (title.isNullOrEmpty()) return
        hotSearchListener?.onItemClick(position, title)
    }

    private var hotSearchListener: HotSearchListener? = null

    fun getHotSearchListener(): HotSearchListener? = hotSearchListener

    fun setHotSearchListener(hotSearchListener: HotSearchListener?) {
        this.hotSearchListener = hotSearchListener
    }

    /**
     * mAdapter and mGridLayoutManager are null until initHotSearch has run, so calls made before
     * that skip the list update and the span setup.
     */
    fun showHotSearchList(list: List<WiSearchHotInfo>) {
        val tempList = mutableListOf<WiSearchHotInfo>()
        if (list.isNotEmpty()) {
            // The tvHotTitle view is hidden when there are entries and shown when the list is
            // empty.
            binding.tvHotTitle.setVisible(false)
            list.forEachIndexed { index, hotWords ->
                val info = WiSearchHotInfo()
                info.type = 0
                info.name = hotWords.name
                // With 10 entries, entries 0 to 7 get icons and entries 8 and 9 keep whatever
                // resId WiSearchHotInfo starts with.
                if (hotIconResIds.size > index) {
                    info.resId = hotIconResIds[index]
                }
                tempList.add(info)
            }
        } else {
            binding.tvHotTitle.setVisible(true)
        }

        //最后添加一个广告
        if(AdConfigHelper.isEnabled(AdConfigHelper.loadAdConfig("gromoreBanner", "widgetsearch"))){
            val info = WiSearchHotInfo()
            info.type = 1
            tempList.add(info)
        }

        mAdapter?.setList(tempList)
        // View type 0 takes one span and any other type, or a null adapter, takes both. For
        // example, three entries plus an ad put positions 0 and 1 on one row, 2 alone, and the ad
        // on its own row.
        mGridLayoutManager?.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = mAdapter?.getItemViewType(position)
                return if (itemViewType == null) 2 else if (itemViewType != 0) 2 else 1
            }
        })
    }

    interface HotSearchListener {
        fun onItemClick(position: Int, item: String)
    }

    /**
     * History clicks go to the same listener as hot-cell clicks, so the host gets only a position
     * and a string for either kind.
     */
    override fun onItemClick(position: Int, item: String) {
        hotSearchListener?.onItemClick(position, item)
    }

    /**
     * The history views are hidden when the adapter is null or has no items.
     */
    override fun onStyleChanged() {
        val isEmpty = mHistoryAdapter?.getItems().isNullOrEmpty()
        setHistoryVisible(isEmpty)
    }

    override fun onHistoryChanged(mLocalHistoryDatas: List<String>) {
        binding.apply {
            // The presenter's list is copied into a new mutable list before it goes to the
            // adapter.
            mHistoryAdapter?.setItems(mLocalHistoryDatas.toMutableList())
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Only the delete icon opens the dialog. Confirming calls requestClearHistory, and
        // cancelling does nothing.
        if (v == binding.ivDelete) {
            val supportFragmentManager: FragmentManager = requireActivity().supportFragmentManager
            val dialog = ConfirmDialogFragment.newInstance()
            dialog.title = "确定要清空历史记录吗？"
            dialog.confirmClick("确定") {
                mPresenter?.requestClearHistory()
            }
            dialog.cancelClick("取消") {}
            dialog.show(supportFragmentManager, "dialog")
        }
    }

    /**
     * Passing true hides the history title, the delete icon and the flow layout together.
     */
    private fun setHistoryVisible(isEmpty: Boolean) {
        binding.tvHistory.setVisible(!isEmpty)
        binding.ivDelete.setVisible(!isEmpty)
        binding.wlFlowHistory.setVisible(!isEmpty)
    }

}

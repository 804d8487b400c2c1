/*
 * Abstract base for a search result grid. initView asks the subclass for its search type and
 * padding, then setupRecyclerView builds a WiResultSearchListAdapter, wires it with the host
 * activity, a launcher and the activity's fragment manager, and attaches a GridLayoutManager whose
 * column count comes from getSpanCount. Subclasses turn a WiSearchResultInfo into rows through
 * buildItems and hand those rows to submitList, which replaces the adapter data and installs a new
 * span lookup from createSpanSizeLookup. The adapter and layout manager live in private fields
 * that subclasses reach through mAdapter and mLayoutManager. Item taps are debounced before they
 * reach onItemClicked.
 */
package com.talnovex.androidacts.implement_module_widget.widget.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.settings.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentResultSearchListBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiResultSearchListAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchResultInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchResultItemInfo
import me.charity.core.R
import me.charity.core.base.fragment.BaseBindingFragment
import me.charity.core.frame.decoration.GridSpaceItemDecoration

abstract class WiResultSearchListFragment : BaseBindingFragment<WiFragmentResultSearchListBinding>() {

    companion object {
        const val SEARCH_TYPE_ONE = "1"
        const val SEARCH_TYPE_TWO = "2"
    }

    private var adapter: WiResultSearchListAdapter? = null
    private var layoutManager: GridLayoutManager? = null

    open var mAdapter: WiResultSearchListAdapter?
        get() = adapter
        set(adapter) {
            this.adapter = adapter
        }

    var mLayoutManager: GridLayoutManager?
        get() = layoutManager
        set(layoutManager) {
            this.layoutManager = layoutManager
        }

    /**
     * Call this only after setupRecyclerView. Before that call both fields are null, so the rows
     * are silently dropped and no span lookup is installed.
     */
    fun submitList(items: List<WiSearchResultItemInfo>) {
        val resultAdapter = mAdapter
        if (resultAdapter != null) {
            resultAdapter.setList(items)
        }
        // A new lookup is set on every submission, and subclasses use it to size each row by its
        // item type.
        layoutManager?.spanSizeLookup = createSpanSizeLookup()
    }

    /**
     * Needs the view binding to exist, because it touches binding.recyclerView. It replaces any
     * adapter that was set earlier through mAdapter.
     */
    fun setupRecyclerView() {
        mAdapter = WiResultSearchListAdapter()
        val spanCount = getSpanCount()

        val resultAdapter = mAdapter
        if (resultAdapter != null) {
            val requireActivity = requireActivity()
            resultAdapter.setActivity(requireActivity)
            resultAdapter.setListener(getActivityLauncher())
            resultAdapter.setFragmentManager(getActivity()?.supportFragmentManager)
        }

        val recyclerView = binding.recyclerView
        val requireContext = requireContext()
        layoutManager = GridLayoutManager(requireContext, spanCount)
        recyclerView.layoutManager = layoutManager

        val context = requireContext()
        val dp_16 = R.dimen.dp_16
        // Grid spacing comes from the 16dp dimension resource in the core module.
        recyclerView.addItemDecoration(GridSpaceItemDecoration(context, dp_16, false))

        recyclerView.adapter = mAdapter

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            // ignore repeated clicks within 1000 ms
            if (ViewUtils.isFastDoubleClick(1000)) {
                return@setOnItemClickListener
            }
            onItemClicked(adapter, view, position)
        }
    }

    /**
     * Runs in this order: the search type, then padding, then the recycler view. Padding is
     * applied before the adapter and layout manager are attached.
     */
    override fun initView() {
        super.initView()
        getSearchType()
        setupPadding()
        setupRecyclerView()
    }


    abstract fun getSearchType(): String

    abstract fun getSpanCount(): Int

    abstract fun setupPadding()

    abstract fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup

    abstract fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

    abstract fun buildItems(searchResultInfo: WiSearchResultInfo?):List<WiSearchResultItemInfo>

}

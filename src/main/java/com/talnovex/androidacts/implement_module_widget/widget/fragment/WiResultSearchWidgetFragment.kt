/*
 * Turns a search result into items for a six-column grid, sizes each item by its type and routes
 * taps on widget items. buildItems puts matched components first and recommended components after
 * them. An empty-result item of type 4 stands in for missing matches. createSpanSizeLookup and
 * onItemClicked both read the adapter's item types, so they depend on the items buildItems
 * produced. A tap passes through an asynchronous membership check before opening either the editor
 * or the membership page.
 */
package com.talnovex.androidacts.implement_module_widget.widget.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talnovex.androidacts.implement_module_widget.widget.activity.WiSearchActivity
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchEmptyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchResultInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchResultItemInfo
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean
import app.route.dimenPixels
import app.route.navigateFragmentAndFinish
import me.charity.core.R
import app.battery.MemberManager
import app.member.gate.VipStateChecker

class WiResultSearchWidgetFragment : WiResultSearchListFragment() {

    override fun setupPadding() {
        // Horizontal padding is equal on both sides, while the top and bottom insets differ.
        binding.hasLoaded.setPadding(
            dimenPixels(this@WiResultSearchWidgetFragment, R.dimen.dp_8_5),
            dimenPixels(this@WiResultSearchWidgetFragment, R.dimen.dp_20),
            dimenPixels(this@WiResultSearchWidgetFragment, R.dimen.dp_8_5),
            dimenPixels(this@WiResultSearchWidgetFragment, R.dimen.dp_30)
        )
    }

    override fun getSearchType(): String = "1"
    override fun getSpanCount(): Int = 6

    /**
     * A null result yields only the empty item with a blank bottom title and no recommendations. A
     * result with no matches yields the empty item with a bottom title, followed by any
     * recommendations.
     */
    override fun buildItems(searchResultInfo: WiSearchResultInfo?): List<WiSearchResultItemInfo> {
        val builder = mutableListOf<WiSearchResultItemInfo>()
        searchResultInfo ?: run {
            addEmptyResultItem(builder, "")
            return@buildItems builder
        }
        // Recommendations are appended after matches, or after the empty item, so that item stays
        // first.
        val recommendList = searchResultInfo.componentsInfo
        val searchList = searchResultInfo.searchComponentsInfo
        if (searchList.isNullOrEmpty()) {
            addEmptyResultItem(builder, "猜你喜欢")
        } else {
            searchList.forEach {
                builder.add(
                    WiSearchResultItemInfo.Builder()
                        .itemType(it.type?.toInt())
                        .itemComponentInfo(it)
                        .build()
                )
            }
        }
        if (!recommendList.isNullOrEmpty()) {
            recommendList.forEach {
                builder.add(
                    WiSearchResultItemInfo.Builder()
                        .itemType(it.type?.toInt())
                        .itemComponentInfo(it)
                        .build()
                )
            }
        }
        return builder
    }

    /**
     * The empty item always has type 4, which the span lookup widens to the full row of 6.
     */
    fun addEmptyResultItem(builder: MutableList<WiSearchResultItemInfo>, bottom: String?) {
        builder.add(
            WiSearchResultItemInfo.Builder().itemType(4)
                .emptyInfo(
                    WiSearchEmptyInfo().apply {
                        content = "抱歉，暂未找到您想要的组件，可以告诉我们您想要找的组件哦～"
                        bottomTitle = bottom
                    }
                ).build()
        )
    }

    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemViewType = mAdapter!!.getItemViewType(position)
        // Only types 0 to 2 respond to taps, so taps on type 3 and on the empty item of type 4 are
        // ignored.
        if (itemViewType == 0
            || itemViewType == 1
            || itemViewType == 2) {
            val dataInfo = (adapter.getItem(position) as WiSearchResultItemInfo)
            val widgetInfo = dataInfo.itemComponentInfo
            // The host activity must be a WiSearchActivity for this cast. The decision runs later,
            // inside the callback.
            VipStateChecker.checkVip(requireActivity() as WiSearchActivity, object :
                VipStateChecker.VipStateCallback {
                override fun onVipState(isVip: Boolean) {
                    // Member-only widgets send non-members to the membership page instead of the editor
                    if (isVip || !(widgetInfo?.isComVip?:false)) {
                        navigateFragmentAndFinish(this@WiResultSearchWidgetFragment, "/widget/activity/WiEditActivity",
                            bundleOf("id" to widgetInfo?.id, "widget_type" to widgetInfo?.flag, "fromType" to 1), false)
                    } else {
                        MemberManager.openMemberPage(requireActivity(),
                            BizMemberBean.Builder()
                                .setFunctionPage("搜索页面")
                                .setFunction("搜索页面")
                                .setOrderFrom("搜索-会员组件")
                                .setFunctionId(1312)
                                .build())
                    }
                }
            })
        }
    }

    /**
     * Widths are out of the span count of 6. For example, type 0 fits three per row (2+2+2), types
     * 2 and 3 fit two per row (3+3), and type 1 at width 4 leaves a gap of 2.
     */
    override fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Before the adapter exists, itemType is null and the width falls back to 2.
            val itemType = mAdapter?.data?.get(position)?.itemType
            return when(itemType) {
                0 -> 2
                1 -> 4
                2 -> 3
                3 -> 3
                4 -> 6
                else -> 2
            }
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?): WiResultSearchWidgetFragment {
            return WiResultSearchWidgetFragment()
        }
    }
}

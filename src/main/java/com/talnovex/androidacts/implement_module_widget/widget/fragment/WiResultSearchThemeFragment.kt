/*
 * Theme-search variant of the result list. It lays results out in two columns, builds rows from a
 * WiSearchResultInfo, and on a tap downloads the chosen theme before opening its detail screen.
 * buildItems emits type-3 rows for themes and a type-4 row for the empty state.
 * createSpanSizeLookup gives type 3 one column and every other row the full width, and
 * onItemClicked reacts only to type 3. A tap goes through ThemeDownloader, whose callback either
 * hands the converted theme to openThemeDetail for navigation or shows a toast.
 */
package com.talnovex.androidacts.implement_module_widget.widget.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.route.ResourceLookup
import app.route.navigateFragmentAndFinish
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import ad.config.ThemeDownloader
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeDetailInfo
import com.talnovex.androidacts.implement_module_widget.widget.activity.WiSearchActivity
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchEmptyInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchResultInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchResultItemInfo
import me.charity.core.R

class WiResultSearchThemeFragment : WiResultSearchListFragment(){
    companion object {
        fun newInstance(args: Bundle?): WiResultSearchThemeFragment {
            return WiResultSearchThemeFragment()
        }
    }


    /**
     * Null input gives a single empty row with an empty bottom title. Otherwise hot themes come
     * first and regular themes follow, all as type 3. If the hot list is empty, a type-4 empty row
     * is placed first and the regular themes are still appended after it. Example: 0 hot and 3
     * themes gives [empty, theme, theme, theme].
     */
    override fun buildItems(searchThemeInfo: WiSearchResultInfo?): List<WiSearchResultItemInfo> {
        val items = ArrayList<WiSearchResultItemInfo>()
        if (searchThemeInfo == null) {
            addEmptyItem(items, "")
            return items
        }
        // Null lists become empty lists, so the null-or-empty checks below only test for
        // emptiness.
        val themeInfoList = searchThemeInfo.themeInfo ?: mutableListOf()
        val hotThemeList = searchThemeInfo.searchThemesInfo ?: mutableListOf()
        if (hotThemeList.isNullOrEmpty()) {
            addEmptyItem(items, "猜你喜欢")
        } else {
            for (hotTheme in hotThemeList) {
                items.add(
                    WiSearchResultItemInfo.Builder()
                        .itemType(3)
                        .itemThemeInfo(hotTheme)
                        .build()
                )
            }
        }
        if (!themeInfoList.isNullOrEmpty()) {
            for (theme in themeInfoList) {
                items.add(
                    WiSearchResultItemInfo.Builder()
                        .itemType(3)
                        .itemThemeInfo(theme)
                        .build()
                )
            }
        }
        return items
    }

    override fun setupPadding() {
        binding.recyclerView.setPadding(
            ResourceLookup.getDimensionPixelSize(this, R.dimen.dp_16),
            ResourceLookup.getDimensionPixelSize(this, R.dimen.dp_20),
            ResourceLookup.getDimensionPixelSize(this, R.dimen.dp_16),
            ResourceLookup.getDimensionPixelSize(this, R.dimen.dp_30)
        )
    }



    override fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            // theme items (type 3) take one column, everything else the full row
            override fun getSpanSize(position: Int): Int {
                // If the adapter is null, item and type are null and the row takes the full width.
                val item: WiSearchResultItemInfo? = mAdapter?.data?.get(position)
                val type = item?.itemType
                // With a span count of 2, two type-3 themes share a row and the type-4 empty row
                // fills a row alone. Example: [empty, t, t, t] lays out as empty / t t / t.
                return if (type == 3) 1 else 2
            }
        }



    override fun getSearchType(): String = SEARCH_TYPE_TWO

    override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (mAdapter!!.getItemViewType(position) == 3) {
            val item = mAdapter!!.getItem(position) as WiSearchResultItemInfo
            val itemThemeInfo = item.itemThemeInfo
            // themeId is null when the row has no theme info, and it is passed to the downloader
            // unchanged.
            val themeId = itemThemeInfo?.id
            // The requireActivity cast throws ClassCastException unless this fragment is hosted in
            // a WiSearchActivity.
            ThemeDownloader.downloadTheme(
                requireContext(),
                requireActivity() as WiSearchActivity,
                themeId,
                object : ThemeDownloader.ThemeDownloadCallback {
                    override fun onReady(
                        success: Boolean,
                        themeConvertInfo: WiThemeConvertInfo,
                        themeId: String?,
                        themeInfo: WiThemeDetailInfo
                    ) {
                        // A ready callback with success false shows a fixed toast and does not
                        // navigate.
                        if (success) {
                            openThemeDetail(
                                themeConvertInfo,
                                themeId,
                                themeInfo
                            )
                        } else {
                            ToastUtils.showShort("数据zip解压失败")
                        }
                    }

                    // Download errors appear as a short toast carrying the downloader's message.
                    override fun onError(message: String?) {
                        ToastUtils.showShort(message)
                    }
                }
            )
        }
    }

    override fun getSpanCount(): Int {
        return 2
    }


    /**
     * The converted theme is serialized with Gson and sent as the themeJson extra. The id, icon
     * and illustration from the detail info go with it to the WiThemeDetailActivity route.
     */
    private fun openThemeDetail(
        themeConvertInfo: WiThemeConvertInfo,
        themeId: String?,
        themeInfo: WiThemeDetailInfo
    ) {
        val localThemeJson = GsonUtils.toJson(themeConvertInfo)
        navigateFragmentAndFinish(
            this,
            "/widget/activity/WiThemeDetailActivity",
            bundleOf(
                "currentId" to themeId,
                "themeIcon" to themeInfo.themeIcon,
                "illustration" to themeInfo.illustration,
                "themeJson" to localThemeJson
            ),
            false
        )

    }

    /**
     * Builds the type-4 row shown when no theme matches. Only bottomTitle changes between callers,
     * and it may be empty.
     */
    private fun addEmptyItem(items: ArrayList<WiSearchResultItemInfo>, bottomTitle: String?) {
        val empty = WiSearchEmptyInfo()
        empty.content = "抱歉，暂未找到您想要的主题，可以告诉我们您想要找的主题哦～"
        empty.bottomTitle = bottomTitle
        val emptyItem = WiSearchResultItemInfo.Builder()
            .itemType(4)
            .emptyInfo(empty)
            .build()
        items.add(emptyItem)
    }
}

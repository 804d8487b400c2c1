/*
 * Loads one page of themes for a category and passes it to the view. When the ad config is
 * enabled, it inserts ad placeholder items at a fixed interval. The insertOffset field carries the
 * count between pages, so the spacing stays even across page boundaries. Page "1" resets it, so
 * pages are expected to be requested in order.
 */
package app.theme

import ad.config.AdConfigHelper
import mvp.BasePresenter
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import contract.ThemeChildContract.ThemeChildPresenter
import contract.ThemeChildContract.ThemeChildView
import http.HttpClient
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean

/**
 * 主题子分类列表 Presenter。
 * 实现接口中的 [loadThemes]，从网络获取指定分类的主题列表。
 *
 * 广告开启时，按广告配置的间隔在列表中插入广告项（type=2）。
 */
class ThemeListPresenter @Inject constructor() :
    BasePresenter<ThemeChildView>(),
    ThemeChildPresenter {

    override fun loadThemes(categoryId: String?, page: String?, limit: String?) {
        HttpClient.get("open/widget/theme/list")
            .addQuery("categoryId", categoryId)
            .addQuery("page", page)
            .addQuery("limit", limit)
            .addQuery("orderField", "sort")
            .addQuery("order", "desc")
            .asPageList(WiChildThemeInfo::class.java)
            .to(RxLife.toMain(view.bindLifecycleOwner()))
            .subscribe({
                // 加载成功回调
                val adConfig = AdConfigHelper.loadAdConfig("gromoreHorFeed", "topicList")
                // The interval is used as a modulus below, so it sets how many themes separate two
                // ad items.
                val adInterval = AdConfigHelper.getIntervalPosition(adConfig)
                if (AdConfigHelper.isEnabled(adConfig)) {
                    // With ads enabled, an empty or null page reaches the view as null rather than
                    // as an empty page.
                    if (it.list.isNullOrEmpty()) {
                        view.onPageLoaded(null)
                    } else {
                        val showList = mutableListOf<WiChildThemeInfo>()
                        // Only the string "1" resets the count, so a first page sent as "01" would
                        // keep the previous offset.
                        if (page == "1") insertOffset = 0
                        // Starting at -insertOffset makes the final subtraction add this page's
                        // size to the carried count when no ad is inserted.
                        var lastAdIndex = -insertOffset
                        // An ad goes before an item when its position in the running count is a
                        // multiple of the interval, but never at the very first item. With
                        // interval 3 and five items on page 1, an ad goes before index 3. That
                        // gives insertOffset 5-3=2. On page 2 the next ad goes before index 1,
                        // since (2+1)%3==0.
                        it.list?.forEachIndexed { index, wiChildThemeInfo ->
                            if ((insertOffset != 0 || index != 0) && (insertOffset + index) % adInterval == 0) {
                                // 按配置的间隔插入广告项
                                showList.add(createAdItem())
                                lastAdIndex = index
                            }
                            showList.add(wiChildThemeInfo)
                        }

                        // This counts the themes after the last ad on this page. If the page had
                        // no ad, it is the previous offset plus the page size.
                        insertOffset = it.list?.size!! - lastAdIndex

                        // The paging fields are copied from the server page so the view still sees
                        // the server's paging state, while the list includes the ad items.
                        val result = BasePagingBean<WiChildThemeInfo>()
                        result.list = showList
                        result.hasnextpage = it.hasnextpage
                        result.nothing = it.nothing
                        result.total = it.total
                        result.hasprepage = it.hasprepage
                        view.onPageLoaded(result)
                    }
                } else {
                    // With ads disabled, the server page reaches the view unchanged, and
                    // insertOffset is not updated.
                    view.onPageLoaded(it)
                }
            }, {
                // 加载错误回调
                view.onError(it)
            })
    }

    // 本页最后一个广告项之后的条数，用于下一页计算广告插入位置
    var insertOffset = 0

    /**
     * 创建一个广告项作为插入占位（type=2 表示广告）。
     */
    fun createAdItem() = WiChildThemeInfo().apply { type = 2 }
}

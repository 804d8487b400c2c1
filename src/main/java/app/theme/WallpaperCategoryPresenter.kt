/*
 * Fetches the theme category list from the server and hands it to the view as tabs. The list is
 * delivered on the main thread and tied to the view's lifecycle.
 */
package app.theme

import mvp.BasePresenter
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemTabInfo
import contract.ThemeTabContract.ThemeTabPresenter
import contract.ThemeTabContract.ThemeTabView
import http.HttpClient
import javax.inject.Inject

/**
 * 主题分类 Tab Presenter。
 * 通过网络接口获取主题分类列表，展示在 Tab 区域。
 */
class WallpaperCategoryPresenter @Inject constructor() :
    BasePresenter<ThemeTabView>(),
    ThemeTabPresenter {

    override fun loadCategories() {
        HttpClient.get("open/widget/theme/category/")
            .asList(WiItemTabInfo::class.java)
            .to(RxLife.toMain(view.bindLifecycleOwner()))
            .subscribe({
                // An empty list gives no view callback at all, so the view keeps whatever tabs it
                // already shows.
                if (it.isNotEmpty()) {
                    view.onTabsLoaded(it.toMutableList())
                }
            }, {
                // Network or parse failures go to the view unchanged.
                view.onError(it)
            })
    }
}

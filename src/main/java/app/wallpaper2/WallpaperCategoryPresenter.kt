/*
 * Requests the category tabs under parentId, sorted by order_num descending, and delivers them to
 * the view on the main thread, bound to its lifecycle.
 */
package app.wallpaper2

import mvp.BasePresenter
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemTabInfo
import javax.inject.Inject
import http.HttpClient
import wallpaper.mvp.TabContracts

/**
 * 壁纸分类 Presenter
 * 请求服务端接口 open/widget/wallpaper/category/{parentId}
 */
class WallpaperCategoryPresenter @Inject constructor() :
	BasePresenter<TabContracts.TabCallback>(), TabContracts.TabPresenter {

	override fun loadTabs(parentId: String?) {
		HttpClient.get("open/widget/wallpaper/category/$parentId")
			.add("orderField", "order_num")
			.add("order", "desc")
			.asList(WiItemTabInfo::class.java)
			.to(RxLife.toMain(baseView.bindLifecycleOwner()))
			.subscribe(
				{ tabs ->
					if (tabs.isNotEmpty()) {
						// An empty list produces no callback at all, so the view gets neither tabs
						// nor an error.
						baseView.onTabsLoaded(tabs)
					}
				},
				{ error -> baseView.onError(error) }
			)
	}
}

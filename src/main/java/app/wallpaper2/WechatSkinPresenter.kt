/*
 * Requests the tab list of the wechat_qq_skin category, sorted by order_num descending, and hands
 * it to the view on the main thread, bound to its lifecycle.
 */
package app.wallpaper2

import mvp.BasePresenter
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemTabInfo
import javax.inject.Inject
import http.HttpClient
import wallpaper.mvp.ItemContracts

/**
 * 壁纸分类 Presenter
 * 请求服务端接口 open/widget/wallpaper/category/wechat_qq_skin
 */
class WechatSkinPresenter @Inject constructor() :
	BasePresenter<ItemContracts.ItemCallback>(), ItemContracts.ItemPresenter {

	override fun refreshItems() {
		HttpClient.get("open/widget/wallpaper/category/wechat_qq_skin")
			.add("orderField", "order_num")
			.add("order", "desc")
			.asList(WiItemTabInfo::class.java)
			.to(RxLife.toMain(baseView.bindLifecycleOwner()))
			.subscribe(
				{ tabs ->
					if (tabs.isNotEmpty()) {
						// An empty list reaches neither onItemsLoaded nor onNoData, so the view
						// sees no callback.
						baseView.onItemsLoaded(tabs)
					}
				},
				{
					// Every error reaches the view. onNoData is called, and onError is never called.
					baseView.onNoData()
				}
			)
	}
}

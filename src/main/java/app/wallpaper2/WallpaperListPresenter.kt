/*
 * Loads a page of wallpaper items and, when the ad config for the source is enabled, inserts an ad
 * placeholder every interval items before passing the page to the view. adOffset carries the
 * spacing between calls, so pages must arrive in order from page "1", which resets it.
 */
package app.wallpaper2

import mvp.BasePresenter
import ad.config.AdConfigHelper
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import http.HttpClient
import wallpaper.mvp.WallpaperContracts

class WallpaperListPresenter @Inject constructor() :
	BasePresenter<WallpaperContracts.ListCallback>(),
	WallpaperContracts.ListPresenter {
	/**
	 * Number of items after the last inserted ad, carried into the next page; updated only when
	 * ads are enabled.
	 */
	var adOffset = 0

	override fun requestListData(
		from: String?,
		id: String?,
		page: String?,
		pageSize: String?
	) {
		val request = HttpClient.get("open/widget/wallpaper/list")
		// The charge source filters by module, so id goes unused there.
		val req =
			if (from == "fromCharge") {
				request
					.add("module", CHARGE_ANIMATION_MODULE)
			} else {
				request
					.add("id", id)
			}
		req
			.add("page", page)
			.add("limit", pageSize)
			.add("orderField", "order_num")
			.add("order", "desc")
			.asPagingList(WiChildItemInfo::class.java)
			.to(RxLife.toMain(baseView.bindLifecycleOwner()))
			.subscribe(
				{ result ->
					// 加载广告配置
					val adConfig =
						when (from) {
							"fromSkin" -> AdConfigHelper.loadAdConfig("gromoreHorFeed", "weChatQQskin")
							"fromWallPaper" -> AdConfigHelper.loadAdConfig("gromoreHorFeed", "wallpaperList")
							"fromCharge" -> AdConfigHelper.loadAdConfig("gromoreHorFeed", "chargingAnimationList")
							else -> null
						}
					// 未知来源时默认每 6 项插入一个广告
					val adPosition =
						when (from) {
							"fromSkin", "fromWallPaper", "fromCharge" -> AdConfigHelper.getIntervalPosition(adConfig)
							else -> 6
						}
					// 检查广告是否开启
					val adEnabled = AdConfigHelper.isEnabled(adConfig)
					if (adEnabled) {
						val newList = ArrayList<WiChildItemInfo>()
						if (page == "1") adOffset = 0
						// With no ad on this page, this start makes the update below add the page
						// size to the carried count.
						var lastAdIndex = -adOffset
						result.list?.forEachIndexed { index, item ->
							val globalIndex = adOffset + index
							// Skips an ad before the first item of a fresh list. With interval 6,
							// ten items on page 1 get an ad before index 6, leaving adOffset 4;
							// page 2 then gets one before index 2.
							if ((adOffset != 0 || index != 0) && globalIndex % adPosition == 0) {
								newList.add(createAdItem())
								lastAdIndex = index
							}
							newList.add(item)
						}
						// 更新 adOffset：总长度减去最后一次插入广告时的 index
						adOffset = result.list!!.size - lastAdIndex
						val newPage =
							BasePagingBean<WiChildItemInfo>().apply {
								list = newList
								hasnextpage = result.hasnextpage
								nothing = result.nothing
								total = result.total
								hasprepage = result.hasprepage
							}
						baseView.onDataLoaded(newPage)
					} else {
						// 如果广告关闭，直接返回原数据
						baseView.onDataLoaded(result)
					}
				},
				{ error -> baseView.onError(error) }
			)
	}

	fun createAdItem(): WiChildItemInfo {
		// type = 2 表示广告占位项
		return WiChildItemInfo().apply {
			type = 2
		}
	}

	companion object {
		const val CHARGE_ANIMATION_MODULE = "charge_animation"
	}
}

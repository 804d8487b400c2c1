package app.contract

import android.content.pm.ShortcutInfo
import com.elvivan.lib_common_new.bean.ReloadingBean
import mvp.BaseView
import mvp.Presenter

/**
 * Ties the shortcut screen's view callbacks to the loads its presenter offers.
 */
class ShortcutContract {

    interface ShortcutView : BaseView {
        fun showRetry()
        fun showEmpty()
        fun showIntro()
        fun setRefreshing(refreshing: Boolean)
        /**
         * Banner and carousel lists may arrive as null.
         */
        fun showBanners(banners: List<ReloadingBean>?)
        fun showCarousels(carousels: List<ReloadingBean>?)
        /**
         * The shortcut list is nullable.
         */
        fun showShortcuts(shortcuts: List<ShortcutInfo>?)
        fun onRequestFailed() {}
        fun onRequestComplete() {}
    }

    /**
     * Each load or refresh here is expected to report back through ShortcutView.
     */
    interface ShortcutPresenter : Presenter<ShortcutView> {
        fun loadShortcuts()
        fun loadIntro()
        fun loadCarousel()
        fun loadCarouselBanners()
        fun loadCarouselText()
        fun refreshAll()
        fun loadMaterials(keyword: String?)
        fun refreshShortcuts()
        fun loadRecommend()
    }
}

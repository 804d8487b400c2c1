/*
 * Pairs a ShortcutView callback interface with a ShortcutPresenter bound to it through Presenter,
 * for a screen that shows shortcuts, banner and VIP-offer materials, a login prompt and a
 * trial-auth result.
 */
package app.contract

import android.content.pm.ShortcutInfo
import com.elvivan.lib_common_new.bean.ReloadingBean
import mvp.BaseView
import mvp.Presenter

class ShortcutContract {

    interface ShortcutView : BaseView {
        fun onAdConfigReady()
        fun showLogin()
        fun onInitStarted()
        fun onTrialAuthResult(authorized: Boolean)
        /**
         * Both material lists may arrive as null.
         */
        fun showVipOfferMaterials(list: List<ReloadingBean>?)
        fun showBannerMaterials(list: List<ReloadingBean>?)
        /**
         * The shortcut list is nullable.
         */
        fun showShortcuts(shortcuts: List<ShortcutInfo>?)
        /**
         * These two have empty default bodies, so implementers override them only when they need
         * to react to request status.
         */
        fun onRequestFailed() {}
        fun onRequestComplete() {}
    }

    interface ShortcutPresenter : Presenter<ShortcutView> {
        fun loadBannerMaterials()
        fun checkTrialAuth()
        fun reportUserActive()
        fun initData()
        fun loadShortcutMaterials()
        fun loadVipOfferMaterials()
        fun reportEcpm(ecpm: String?)
        fun loadVideoFormat()
        fun loadSplashMaterials()
    }
}

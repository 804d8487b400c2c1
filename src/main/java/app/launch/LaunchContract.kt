package app.launch

import app.di.factory.LoginView
import com.elvivan.lib_common_new.bean.ReloadingBean

/**
 * The launch chain of LaunchPresenter: device, install report, tourist login, user info, app
 * config and ad config, and the scene materials shown around it.
 */
class LaunchContract {
    interface View : LoginView {
        fun showLogin()

        fun showBannerMaterials(list: List<ReloadingBean>?)

        fun showPopupMaterials(list: List<ReloadingBean>?)

        /** The last step of the chain, reached whether the ad config loaded or not. */
        fun onAdConfigReady()
    }

    interface Presenter {
        fun onStatusChanged(status: String?, invalidToken: Boolean)
        fun initData()
        fun reportUserActive()
        fun reportEcpm(ecpm: String?)
        fun loadBannerMaterials()
        fun loadPopupMaterials()
        fun loadSplashMaterials()
        fun loadVideoFormat()
    }
}

package app.contract

import mvp.BaseView
import mvp.Presenter

/**
 * Ties the subscribe screen's view callbacks to its presenter's loads.
 */
class SubscribeContract {

    interface SubscribeView : BaseView {
        fun showSubscribeStatus(json: String)
        /**
         * Both the user-info and the normal-subscribe JSON are nullable, so the view must handle a
         * missing value.
         */
        fun showUserInfo(json: String?)
        fun showUpgradeInfo(json: String)
        fun onUserInfoLoaded()
        fun showNormalSubscribeStatus(json: String?)
    }

    interface SubscribePresenter : Presenter<SubscribeView> {
        fun observeAuthResult()
        fun checkUpgrade()
        fun loadSubscribeStatus()
        fun loadNormalSubscribeStatus()
        fun observeUserInfo()
    }
}

package app.contract

import mvp.BaseView
import mvp.Presenter

/**
 * Ties the subscribe screen's view callbacks to its presenter's loads.
 */
class SubscribeContract {

    interface SubscribeView : BaseView {
        fun showPrice(price: String)
        /**
         * Both error and toast text are nullable, so the view must handle a missing message.
         */
        fun showError(param: String?)
        fun showPayResult(content: String)
        fun showSuccess2()
        fun showToast(param: String?)
    }

    interface SubscribePresenter : Presenter<SubscribeView> {
        fun loadRule()
        fun loadPopInfo()
        fun loadGoodsList()
        fun loadGoodsDetail()
        fun loadSubscribeRule()
    }
}

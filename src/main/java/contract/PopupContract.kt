package contract

import mvp.BaseView

/**
 * The main screen and its popup configuration; the presenter keeps the configuration in
 * BizConfigHolder and shows nothing itself.
 */
class PopupContract {
    interface PopupView : BaseView

    interface PopupPresenter : mvp.Presenter<PopupView> {
        fun loadPopupConfig()
    }
}

package contract

import mvp.BaseView

/**
 * The theme screens' view and presenter; neither adds members to the MVP base.
 */
class ThemeContract {
    interface ThemeContractView : BaseView

    interface Presenter : mvp.Presenter<ThemeContractView>
}

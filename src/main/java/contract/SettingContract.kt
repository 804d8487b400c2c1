package contract

import mvp.BaseView

/**
 * The theme setting screens: the presenter records on the server which theme was applied.
 */
class SettingContract {
    interface SettingContractView : BaseView

    interface Presenter : mvp.Presenter<SettingContractView> {
        fun applyTheme(themeId: String?)
    }
}

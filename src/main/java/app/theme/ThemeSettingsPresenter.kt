package app.theme

import inject.Inject
import mvp.BasePresenter

/**
 * Declares no members of its own; only BasePresenter behaviour applies.
 */
class ThemeSettingsPresenter @Inject constructor() :
    BasePresenter<contract.ThemeContract.ThemeContractView>(),
    contract.ThemeContract.Presenter {


}

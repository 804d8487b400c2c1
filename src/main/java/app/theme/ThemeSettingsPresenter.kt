/*
 * Empty presenter binding ThemeContract's view and presenter types for injection.
 */
package app.theme

import javax.inject.Inject
import mvp.BasePresenter

class ThemeSettingsPresenter @Inject constructor() :
    BasePresenter<contract.ThemeContract.ThemeContractView>(),
    contract.ThemeContract.Presenter {


}

package app.mine

import mvp.BaseView
import wallpaper.callback.BaseContract

/**
 * Parameterized with itself, so getCallback returns the contract type.
 */
interface MineContract: BaseContract<MineContract> {

    fun refresh()

    /** The Mine tab page. */
    interface MineView : BaseView
}

package app.mine

import wallpaper.callback.BaseContract

/**
 * Parameterized with itself, so getCallback returns the contract type.
 */
interface MineContract: BaseContract<MineContract> {

    fun refresh()
}

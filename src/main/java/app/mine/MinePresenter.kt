/*
 * Acts as its own contract callback and forwards refresh() to the held fragment's
 * refreshUserInfo().
 */
package app.mine

import com.talnovex.androidacts.implement_module_widget.mine.fragment.WiMineFragment

class MinePresenter(fragment: WiMineFragment): MineContract {

    var mineFragment = fragment

    override fun getCallback(): MineContract {
        return this
    }

    override fun refresh() {

        mineFragment.refreshUserInfo()

    }
}

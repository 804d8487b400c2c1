/*
 * Defines a view that receives one SubscribeInfo and a presenter, bound to that view, that loads
 * it.
 */
package app.contract

import com.elvivan.lib_common_new.bean.SubscribeInfo
import mvp.BaseView
import mvp.Presenter

class SubscribeInfoContract {

    interface SubscribeInfoView : BaseView {
        fun showSubscribeInfo(param: SubscribeInfo)
    }

    interface SubscribeInfoPresenter : Presenter<SubscribeInfoView> {
        fun loadSubscribeInfo()
    }
}

package contract

import com.elvivan.implement_module_servicecenter.bean.RecordScreenOnBean
import com.elvivan.lib_common_new.bean.SubscribeInfo
import mvp.BaseView

/**
 * The service-center settings screen: the user's subscription state, and switching on the
 * screen-record whitelist on the server.
 */
class SetUpContract {
    interface View : BaseView {
        fun onSubscribeInfoLoaded(subscribeInfo: SubscribeInfo)

        /** The server's answer; null when the request failed. */
        fun onRecordScreenResult(bean: RecordScreenOnBean?)
    }

    interface Presenter : mvp.Presenter<View> {
        fun loadSubscribeInfo()

        fun openRecordScreen()
    }
}

/*
 * Loads the user's subscription status and passes it to the view as a parsed SubscribeInfo object.
 * The request is bound to the view's lifecycle owner. Failures are only printed as a stack trace,
 * so the view gets no callback and no message when the request fails.
 */
package app.splash.presenter

import app.contract.SubscribeInfoContract
import mvp.BasePresenter
import com.elvivan.lib_common_new.bean.SubscribeInfo
import com.rxjava.rxlife.life
import http.HttpClient
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class SubscribePresenter @Inject constructor() :
    BasePresenter<SubscribeInfoContract.SubscribeInfoView>(), SubscribeInfoContract.SubscribeInfoPresenter {

    override fun loadSubscribeInfo(){
        HttpClient.get("/open/common/order/user/subscribe/status/2.0")
            .toObservableResponse<SubscribeInfo>(typeOf<SubscribeInfo>().javaType).life(view.bindLifecycleOwner()).subscribe({
                view.showSubscribeInfo(it)
            }, {
                it.printStackTrace()
            })
    }
}

/*
 * Links a subscription-related view to the user operate service and to HTTP endpoints for upgrade
 * checks and subscription status. Auth and user-info results come back through ResultCallback
 * objects. The HTTP calls parse the response as a JsonObject and pass it to the view as JSON text.
 * Each request and observer is bound to the view's lifecycle owner. Where a loading indicator is
 * shown, it is hidden on both the success and the error path.
 */
package app.splash.presenter

import app.callback.ResultCallback
import app.contract.SubscribeContract
import app.servicecenter2.getUserOperateService
import mvp.BasePresenter
import com.blankj.utilcode.util.AppUtils
import com.google.gson.JsonObject
import com.rxjava.rxlife.life
import errors.toErrorMessage
import http.HttpClient
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is needed for typeOf().javaType, which supplies the response type to
 * toObservableResponse.
 */
@OptIn(ExperimentalStdlibApi::class)
class MainPresenter @Inject constructor() : BasePresenter<SubscribeContract.SubscribeView>(),
    SubscribeContract.SubscribePresenter {


    override fun observeAuthResult() {
        // With the safe call, if getUserOperateService() returns null nothing is observed and the
        // view is never called.
        getUserOperateService()?.observeAuthResult(view.bindLifecycleOwner(), object :
            ResultCallback<String> {
            override fun onSuccess(obj: String) {
                view.showUserInfo(obj)
            }

            // Errors are dropped, so the view only hears about successful auth results.
            override fun onError(throws: Throwable) {

            }
        })
    }

    /**
     * 检测更新弹窗
     */
    override fun checkUpgrade() {
        view.showLoading("请稍后")

        // The installed app's version code is sent as a string query parameter; for example,
        // version code 42 is sent as "42".
        HttpClient.get("/open/common/app/upgrade/check")
            .addParam("version", AppUtils.getAppVersionCode().toString())
            .toObservableResponse<JsonObject>(typeOf<JsonObject>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                showUpgradeInfo(it)
            }, {
                // Every failure, including network errors, ends up as the same "already latest
                // version" message.
                view.hideLoading()

                view.showFailed("已经最新版本")
            })

    }

    override fun observeUserInfo() {
        view.showLoading("请稍后")
        getUserOperateService()?.observeUserInfo(
            view.bindLifecycleOwner(),
            object : ResultCallback<String> {
                override fun onSuccess(obj: String) {
                    view.hideLoading()

                    // The view is only told that loading finished; the received string is not
                    // passed on.
                    view.onUserInfoLoaded()
                }

                override fun onError(throws: Throwable) {
                    view.hideLoading()

                    view.showFailed(throws.toErrorMessage())
                }
            })
    }


    override fun loadNormalSubscribeStatus() {
        // Unlike loadSubscribeStatus, a failure here shows no message; the view receives null
        // instead.
        val request = HttpClient.get("/open/common/order/show/subscribe")

        request.toObservableResponse<JsonObject>(typeOf<JsonObject>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                showNormalSubscribe(it)

            },{
                onNormalSubscribeError(it)
            })
    }

    override fun loadSubscribeStatus() {
        // This is the same endpoint that SubscribePresenter parses into a SubscribeInfo object.
        val request = HttpClient.get("/open/common/order/user/subscribe/status/2.0")

        request.toObservableResponse<JsonObject>(typeOf<JsonObject>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                showSubscribeStatus(it)
            }, {
                view.showFailed(it.toErrorMessage())
            })
    }


    /**
     * The throwable is not used, and the view always gets null.
     */
    private fun onNormalSubscribeError(it: Throwable?) {
        view.showNormalSubscribeStatus(null)
    }

    private fun showNormalSubscribe(it: JsonObject) {
        // toString serializes the JsonObject back into JSON text for the view.
        view.showNormalSubscribeStatus(it.toString())
    }


    /**
     * This hides the loading indicator shown by checkUpgrade before the JSON text reaches the view.
     */
    private fun showUpgradeInfo(it: JsonObject) {
        view.hideLoading()

        view.showUpgradeInfo(it.toString())

    }

    private fun showSubscribeStatus(it: JsonObject) {
        view.showSubscribeStatus(it.toString())
    }
}

/*
 * Drives a ring-order screen by sending HTTP requests through HttpClient and passing each result
 * to the RingOrderContract view. On failure the view usually gets null. Every request except the
 * function-log upload is tied to the view's lifecycle owner through life(). Several methods show a
 * loading indicator first and hide it in both the success and error callbacks. A successful
 * enableFunction calls uploadFunctionLog before it reports the enabled state.
 */
package ring.presenter

import mvp.BasePresenter
import contract.RingOrderContract
import app.user.UserInfoManager
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.module.res.R
import com.elvivan.module.ringring.bean.RingInfoBean
import com.elvivan.module.ringring.bean.RingOrderStatus
import com.elvivan.module.ringring.bean.RingPopWindowBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import http.HttpClient

class RingOrderPresenter @Inject constructor() : BasePresenter<RingOrderContract.View>(),
    RingOrderContract.Presenter {

    /**
     * Passes the fetched status to showOrderStatus, or null on any error.
     */
    override fun loadRingOrderStatus() {
        view.showLoading("")
        HttpClient.get("/open/common/order/ring/sign/status")
                .exec<RingOrderStatus>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.showOrderStatus(it)
            }, {
                view.showOrderStatus(null)
            })
    }

    override fun loadRingInfo() {
        view.showLoading("")
        HttpClient.get("/open/common/member/goodsListTone/2.0")
                .execList(RingInfoBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                // Only the first bean of the list is used. For example, a three-item list shows
                // it[0], while an empty list is treated like a failure and passes null.
                if (it.isEmpty()) {
                    view.showRingInfo(null)
                } else {
                    view.showRingInfo(it[0])
                }

            }, {
                view.hideLoading()
                view.showRingInfo(null)
            })
    }

    /**
     * Posts the exchange with useType "ads". On success it uploads the function log and then marks
     * the function enabled; on error it marks it disabled.
     */
    override fun enableFunction(functionId: Long) {
        HttpClient.postJson("/open/common/exchange/function")
                .add("functionId", functionId)
                .add("useType", "ads")
                .exec<String>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                // Fire-and-forget: setFunctionEnabled runs right away and does not wait for this
                // upload.
                uploadFunctionLog(functionId)
                view.setFunctionEnabled(true)
            }, {
                view.hideLoading()
                view.setFunctionEnabled(false)
            })
    }

    /**
     * The response is discarded because subscribe() has no callbacks.
     */
    override fun sendRingInfo(pageName: String?, functionName: String?) {
        // Records the subscribe operation together with the page and function it started from
        HttpClient.postJson("/open/common/order/user/operator/record")
                .add("loginType", if (UserInfoManager.userLoginType == UserInfoManager.LOGIN_TYPE_ACCOUNT) 1 else 2)
                .add("mobile", UserInfoManager.mobile)
                .add("name", view.myContext.getString(R.string.app_name))
                .add("operatorType", 3)
                .add("subscribeAfterUseFunction", functionName)
                .add("subscribeBeforeFunction", functionName)
                .add("subscribeBeforePage", pageName ?: "我的")
                .exec<String>()
            .life(view.bindLifecycleOwner())
            .subscribe()

    }

    /**
     * Posts resultFlag 1 and subscribes without life(), so this request is not bound to the view's
     * lifecycle.
     */
    fun uploadFunctionLog(functionId: Long) {
        HttpClient.postJson("/open/common/auth/function/log")
            .add("functionId", functionId)
            .add("resultFlag", 1)
            .exec<String>()
            .subscribe()
    }


    /**
     * The showLoading flag controls both showing and hiding the indicator. It is also passed on to
     * showGoodsDetail, so the view knows which mode the call used.
     */
    override fun loadGoodsDetail(id: Long, showLoading: Boolean) {
        if (showLoading) {
            view.showLoading("")
        }
        HttpClient.get("/open/common/member/goodsDetail")
                .add("id", id)
                .add("type", 1)
                .exec<GoodsListBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                if (showLoading) {
                    view.hideLoading()
                }
                view.showGoodsDetail(it, showLoading)
            }, {
                if (showLoading) {
                    view.hideLoading()
                }
                view.showGoodsDetail(null, showLoading)
            })
    }

    /**
     * Shows a "请稍后" loading indicator with false as its second argument. On error the throwable
     * goes to the view together with the type.
     */
    override fun completePackage(type: Int, orderNo: String?) {
        view.showLoading("请稍后", false)
        HttpClient.postJson("/open/common/order/read/package/complete")
                .add("type", type)
                .add("orderNo", orderNo)
                .exec<String>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                view.showPackageCompleteSuccess(type)
            }, {
                view.hideLoading()
                view.showPackageCompleteError(type, it)
            })
    }

    /**
     * No loading indicator is shown here; a failed request passes null to showRingPopWindow.
     */
    override fun loadRingPopWindow(functionId: Long, bizType: String) {
        HttpClient.get("/open/common/auth/get/ringReport")
                .add("functionId", functionId)
                .add("businessType", bizType)
                .exec<RingPopWindowBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.showRingPopWindow(it)
            }, {
                view.showRingPopWindow(null)
            })
    }
}

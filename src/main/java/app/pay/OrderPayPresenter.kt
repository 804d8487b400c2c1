/*
 * Drives payment for a view implementing PayCallback. It asks the server to create an Alipay or
 * WeChat order, hands the returned payment data to the matching client SDK, then polls the server
 * until the order is paid, signed or canceled, or the retry limit is hit. Every result reaches the
 * view through mView. Polling shares the retryCount field, which each SDK success or
 * beginRequestOrderStatus resets before the first check. Delayed tasks are posted to the main
 * handler with this presenter as token, which lets destroy drop them. Zero-price and ring orders
 * use separate endpoints.
 */
package app.pay

import mvp.BasePresenter

import alipay.AliPayApi
import alipay.AliPayRequest

import app.media.SwitchConfigManager

import callback.ICustomPayCallback

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonObject
import com.elvivan.cusrep.dataEncrypt
import com.elvivan.lib_common_new.bean.OrderStatusBean
import com.elvivan.lib_vip.bean.PayBean
import com.rxjava.rxlife.life

import javax.inject.Inject

import http.HttpClient
import http.toObservableResponse

import exception.ResponseException

import payment.pay

import wechat.WeChatPayApi
import wechat.WeChatPayRequest

import java.math.BigDecimal
import java.math.BigInteger

import android.os.SystemClock

open class OrderPayPresenter<V : PayCallback> @Inject constructor() : BasePresenter<V>(), PayRequester<V> {

    /**
     * 重试次数
     */
    private var retryCount = 0


    /**
     * 请求服务器下支付订单
     */
    override fun requestAliPay(
        amount: BigDecimal,
        goodsId: Long,
        discountAmount: BigDecimal,
        type: String,
        subType: String,
        flag:Boolean
    ) {
        mView.showLoading("支付中", false)
        // Creates the Alipay order; the returned PayBean carries payDetail, the order string given
        // to the SDK or the sign flow, and orderId, used later for polling.
        HttpClient.postJson("/open/common/order/aliPayOrder")
            .add("saleAmount", amount)
            .add("goodsId", goodsId)
            .add("discountAmount", discountAmount)
            .add("goodsGroupType", type)
            .add("goodsType", subType)
            .toObservableResponse<PayBean>()
            .life(mView.bindLifecycleOwner())
            .subscribe({
                // Any case other than flag with a zero amount goes through the client SDK with
                // zeroFlag false, so its polling checks payStatus rather than agreementStatus.
                mView.hideLoading()
                //0元走签约
                if (flag && amount==BigDecimal(BigInteger.ZERO)){
                    // The view starts the sign flow itself with payDetail and orderId; no polling
                    // is started from here.
                    mView.startAliPayAppSign(it.payDetail, it.orderId)

                } else {
                    //这里要走客户端了
                    startAliPay(
                        subType == "upgrade",
                        it,
                        false
                    )
                }
            }, {
                // Order creation errors show the message ResponseException extracts and end the
                // flow with payFailed.
                mView.hideLoading()
                mView.showFailed(ResponseException.getErrorMsg(it))
                mView.payFailed()
            })
    }

    override fun requestWeChatPay(
        amount: BigDecimal,
        goodsId: Long,
        discountAmount: BigDecimal,
        type: String,
        subType: String,
        flag: Boolean
    ) {
        mView.showLoading("支付中", false)
        // Same request fields as the Alipay order, posted to the WeChat endpoint.
        HttpClient.postJson("/open/common/order/wechatPayOrder")
            .add("saleAmount", amount)
            .add("goodsId", goodsId)
            .add("discountAmount", discountAmount)
            .add("goodsGroupType", type)
            .add("goodsType", subType)
            .toObservableResponse<PayBean>()
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.hideLoading()
                try {
                    // Here payDetail is itself a JSON object, parsed into a second PayBean that
                    // holds the WeChat fields; orderId comes only from the outer response, so it
                    // is copied across before paying.
                    val payDetail = GsonUtils.fromJson(it.payDetail, PayBean::class.java)
                    //设置orderId
                    payDetail.orderId = it.orderId
                    // Unlike the Alipay path, flag is passed through as zeroFlag, so a WeChat
                    // order created with flag true is polled for its agreement status.
                    startWechatPay(
                        subType == "upgrade",
                        payDetail,
                        flag
                    )
                } catch (e: Exception) {
                    // A parse failure, or any exception thrown while starting the SDK call, ends
                    // here as a data error.
                    mView.showFailed("数据异常")
                    e.printStackTrace()
                    mView.payFailed()
                }
            }, {
                mView.hideLoading()
                mView.showFailed(ResponseException.getErrorMsg(it))
                mView.payFailed()
            })
    }




    /**
     * 客户端微信支付
     */
    private fun startWechatPay(isUpgrade: Boolean, payBean: PayBean?, zeroFlag: Boolean) {
        if (payBean == null) {
            mView.showFailed("订单信息异常，请稍后再试")
            mView.payFailed()
            return
        }

        // The SDK is opened from the top activity, with each request field copied from the parsed
        // PayBean.
        WeChatPayApi.pay(ActivityUtils.getTopActivity(), WeChatPayRequest().apply {
            this.sign = payBean.sign
            this.noncestr = payBean.nonceStr
            this.partnerid = payBean.partnerId
            this.prepayid = payBean.prepayId
            this.packageStr = payBean.packageVal
            this.appid = payBean.appId
            this.timestamp = payBean.timestamp
        }, object : ICustomPayCallback{
            override fun onSuccess() {
                // A client-side success is not treated as final: the counter restarts at zero and
                // the server is polled for the real status.
                retryCount = 0
                mView.showLoading("正在校验订单，请稍后", false)
                //查询订单是否正确
                startRequestOrderStatus(payBean.orderId, isUpgrade, zeroFlag)
            }

            override fun onFailed(code: Int, msg: String?) {
                // A failure is also reported to the server as an event with payType wechat before
                // the view is told.
                requestPayment("wechat")
                mView.showFailed(msg ?: "支付失败")
                mView.payFailed()
            }

        })
    }



    override fun requestPayment(payType: String) {
        // Both success and error handlers are empty, so the report's outcome never reaches the
        // view.
        HttpClient.postJson("/open/common/alarm/event/record")
            .add("eventId", "11")
            .add("payType", payType)
            .add("eventDate", TimeUtils.getString(System.currentTimeMillis(), 8, TimeConstants.MSEC))
            .toObservableResponse<String>()
            .life(mView.bindLifecycleOwner())
            .subscribe({ }, { })
    }


    /**
     * 客户端支付宝支付
     */
    private fun startAliPay(upgrade: Boolean, payBean: PayBean, zeroFlag: Boolean) {
        // The Alipay SDK needs the order string in payDetail, so a null or empty value aborts
        // before the SDK is opened.
        if (payBean.payDetail.isNullOrEmpty()) {
            mView.showFailed("订单信息异常，请稍后再试")
            mView.payFailed()
            return
        }
        AliPayApi().pay(ActivityUtils.getTopActivity(), AliPayRequest(payBean.payDetail), object : ICustomPayCallback {
            override fun onSuccess() {
                retryCount = 0
                mView.showLoading("正在校验订单，请稍后", false)
                //查询订单是否正确
                startRequestOrderStatus(payBean.orderId, upgrade, zeroFlag)
            }
            // Cancelling in the Alipay UI goes straight to payCancel, with no event report and no
            // polling.
            override fun onCancel() {
                mView.payCancel()
            }
            override fun onFailed(code: Int, msg: String?) {
                requestPayment("ali")
                mView.showFailed(msg ?: "支付失败")
                mView.payFailed()
            }
        })
    }

    /**
     * Schedules one status query three seconds from now unless the retry limit is reached. The
     * limit is the remote config value when post is true, else 50. With 50,
     * beginRequestOrderStatus sets retryCount to 0 and each run increments it before querying, so
     * after the 50th query retryCount is 50 and the next call fails without a query. A limit of 0
     * fails at once.
     */
    private fun startRequestOrderStatus(orderId: String?, upgrade: Boolean,flag:Boolean,post:Boolean = false) {
        val count = if (post) {
            SwitchConfigManager.aliPaySubscribeRequestCount
        } else {
            50
        }
        //超过最大次数
        if (retryCount >= count) {
            mView.hideLoading()
            mView.showFailed("获取订单信息失败")
            mView.payFailed()
            return
        }

        // The increment happens when the task runs, not when it is posted, so a poll removed by
        // destroy does not count.
        val runnable = Runnable {
            //重试次数加一
            retryCount += 1
            //查询订单是否正确
            requestOrderStatus(orderId, upgrade, flag)
        }

        //延迟三秒后开始请求服务器
        ThreadUtils.getMainHandler().postAtTime(runnable, this, SystemClock.uptimeMillis() + 3000)
    }

    /**
     * Queries the order once and decides whether to poll again; flag picks which status field ends
     * the loop.
     */
    private fun requestOrderStatus(orderNo: String?, upgrade: Boolean, flag: Boolean) {
        HttpClient.get("/open/common/order/get/status/$orderNo").toObservableResponse<OrderStatusBean>()
            .life(mView.bindLifecycleOwner())
            .subscribe({
                //如果是免密签约的需要检测免密状态
                if (flag) {
                    // In agreement mode a canceled payStatus wins; otherwise agreementStatus
                    // decides, and only unsigned keeps polling.
                    when (it.payStatus) {
                        "canceled" -> {
                            //签约取消
                            mView.hideLoading()
                            mView.showFailed("支付已取消")
                            mView.payCancel()
                        }
                        else -> when (it.agreementStatus) {
                            "signed" -> {//已签约
                                mView.hideLoading()
                                //成功
                                ThreadUtils.getMainHandler().postAtTime(Runnable {
                                    // signedSuccess runs one second later on the main handler,
                                    // under this presenter's token, so destroy cancels it if it
                                    // has not yet run.
                                    mView.signedSuccess()
                                }, this, SystemClock.uptimeMillis() + 1000)
                            }
                            "terminated" -> {//已解约
                                mView.hideLoading()
                                mView.showFailed("已解约")
                            }
                            "unsigned" -> {//未签约 继续轮询
                                startRequestOrderStatus(orderNo, upgrade, flag)
                            }
                        }
                    }
                } else {
                    // In payment mode only unpaid schedules another query.
                    when (it.payStatus) {
                        "unpaid" -> {//未支付
                            startRequestOrderStatus(orderNo, upgrade, flag)
                        }
                        "paid" -> {//已支付
                            mView.hideLoading()
                            //成功
                            ThreadUtils.getMainHandler().postAtTime(Runnable {
                                // The upgrade flag, true when subType was upgrade, picks which
                                // success callback the view gets.
                                if (upgrade) {
                                    mView.memberUpgradeSuccess()
                                } else {
                                    mView.paySuccess()
                                }
                            }, this, SystemClock.uptimeMillis() + 1000)
                        }
                        "canceled" -> {//已取消
                            //订单取消
                            mView.hideLoading()
                            mView.showFailed("支付已取消")
                            mView.payCancel()
                        }
                    }
                }
            }, {
                // A failed query also goes through startRequestOrderStatus and so uses up the same
                // limit as an unpaid result.
                startRequestOrderStatus(orderNo, upgrade, flag)
            })
    }

    /**
     * Resets the shared counter, then passes post through so the configured limit can apply
     * instead of 50.
     */
    override fun beginRequestOrderStatus(orderId: String?, upgrade: Boolean,flag:Boolean, post: Boolean
    ) {
        retryCount = 0
        startRequestOrderStatus(orderId, upgrade, flag, post)
    }

    override fun destroy() {
        // Clears only this presenter's runnables queued on the shared main handler.
        ThreadUtils.getMainHandler().removeCallbacksAndMessages(this)
    }

    override fun requestZeroPay(
        amount: BigDecimal,
        goodsId: Long,
        discountAmount: BigDecimal,
        type: String,
        subType: String
    ) {
        // The sign field is dataEncrypt applied to a JSON object holding only goodsId, such as
        // {"goodsId":5}, not to the whole request body.
        val obj = JsonObject()
        obj.addProperty("goodsId", goodsId)
        val s = obj.toString()
        val signStr = dataEncrypt(s)
        mView.showLoading("")
        HttpClient.postJson("/open/common/order/zeroOrder")
            .add("saleAmount", amount)
            .add("goodsId", goodsId)
            .add("discountAmount", discountAmount)
            .add("goodsGroupType", type)
            .add("goodsType", subType)
            .add("sign", signStr)
            .toObservableResponse<String>()
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.hideLoading()
                // No polling follows: the server's successful reply alone completes the zero
                // order.
                mView.zeroPaySuccess()
            }, {
                mView.hideLoading()
                mView.showFailed(ResponseException.getErrorMsg(it))
            })
    }

    override fun requestRingOrder(goodsId: Long, goodsType: String, belong: String?) {
        mView.showLoading("", false)
        // Ring orders always send zero amounts and the fixed group ring, with belong added as
        // given.
        HttpClient.postJson("/open/common/order/ringPayOrder")
            .add("saleAmount", 0)
            .add("goodsId", goodsId)
            .add("discountAmount", 0)
            .add("goodsGroupType", "ring")
            .add("goodsType", goodsType)
            .add("belong", belong)
            .toObservableResponse<PayBean>()
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.hideLoading()
                mView.requestRingOrderCallback(it.orderId)
            }, {
                mView.hideLoading()
                // Errors are not shown; the view receives a null orderId instead.
                mView.requestRingOrderCallback(null)
            })
    }
}

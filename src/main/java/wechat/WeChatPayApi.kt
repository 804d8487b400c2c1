package wechat

import android.app.Activity
import callback.ICustomPayCallback
import com.tencent.mm.opensdk.modelpay.PayReq
import payment.PayApi

/**
 * Hands a signed order to the WeChat app. Without WeChat installed, or when WeChat does not take
 * the request, the payment fails at once.
 */
object WeChatPayApi : PayApi<WeChatPayRequest> {
    const val CODE_NOT_INSTALLED = -100
    const val CODE_REQUEST_FAILED = -101

    override fun requestPay(activity: Activity, request: WeChatPayRequest, callback: ICustomPayCallback) {
        val appId = request.appid
        if (appId.isNullOrEmpty()) {
            callback.onFailed(CODE_REQUEST_FAILED, "支付参数错误")
            return
        }
        WxApiManager.registerApp(activity.application, appId)
        val api = WxApiManager.api
        if (api == null || !api.isWXAppInstalled) {
            callback.onFailed(CODE_NOT_INSTALLED, "未安装微信")
            return
        }
        val req = PayReq().apply {
            this.appId = appId
            partnerId = request.partnerid
            prepayId = request.prepayid
            packageValue = request.packageStr
            nonceStr = request.noncestr
            timeStamp = request.timestamp
            sign = request.sign
        }
        if (!api.sendReq(req)) {
            callback.onFailed(CODE_REQUEST_FAILED, "微信支付请求失败")
        }
    }
}

package alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import callback.ICustomPayCallback
import com.alipay.sdk.app.PayTask
import payment.PayApi

/**
 * Runs an Alipay payment on a worker thread (PayTask blocks) and reports on the main thread:
 * status 9000 is success, 6001 is cancel, anything else a failure with Alipay's memo.
 */
class AliPayApi : PayApi<AliPayRequest> {
    override fun requestPay(activity: Activity, request: AliPayRequest, callback: ICustomPayCallback) {
        val handler = Handler(Looper.getMainLooper())
        Thread {
            val result = PayTask(activity).payV2(request.orderInfo, true)
            val status = result["resultStatus"]
            handler.post {
                when (status) {
                    "9000" -> callback.onSuccess()
                    "6001" -> callback.onCancel()
                    else -> callback.onFailed(status?.toIntOrNull() ?: -1, result["memo"])
                }
            }
        }.start()
    }
}

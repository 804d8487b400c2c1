package payment

import android.app.Activity
import callback.ICustomPayCallback

/**
 * A client payment channel (WeChat Pay, Alipay) that takes its own kind of order request.
 */
interface PayApi<R> {
    fun requestPay(activity: Activity, request: R, callback: ICustomPayCallback)
}

/**
 * Starts a payment through this channel; the callback hears success, cancel or failure.
 */
fun <R> PayApi<R>.pay(activity: Activity, request: R, callback: ICustomPayCallback) =
    requestPay(activity, request, callback)

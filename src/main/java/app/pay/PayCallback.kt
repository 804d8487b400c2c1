/*
 * View-side callbacks for payment outcomes; only paySuccess() is abstract, so implementers
 * override just the events they handle and the rest default to doing nothing.
 */
package app.pay

import mvp.BaseView

interface PayCallback : BaseView {
    /**
     * 支付成功
     */
    fun paySuccess()

    /**
     * 支付失败
     */
    fun payFailed() {}

    /**
     * 支付取消
     */
    fun payCancel() {}


    /**
     * 启动支付宝支付
     */
    fun startAliPayAppSign(orderInfo: String?,out_trade_no:String?) {}

    /**
     * 签约成功
     */
    fun signedSuccess() {}


    /**
     * 0元支付成功
     */
    fun zeroPaySuccess() {}


    /**
     * 会员升级成功
     */
    fun memberUpgradeSuccess() {}

    /**
     * 铃声购买成功
     */
    fun requestRingOrderCallback(url:String?) {}
}

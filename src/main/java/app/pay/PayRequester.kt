/*
 * Presenter contract for placing orders and polling their payment status, bound to a PayCallback
 * view that receives the results.
 */
package app.pay

import mvp.Presenter
import java.math.BigDecimal

interface PayRequester<V : PayCallback?> : Presenter<V?> {
    /**
     * strType defaults to "0" and signList to false, so callers may pass only the amounts, term id
     * and feeDeal.
     */
    fun requestWeChatPay(
        dealMoney: BigDecimal,
        termMoneyId: Long,
        dealTotalMoney: BigDecimal,
        feeDeal: String,
        strType: String = "0",
        signList: Boolean = false
    )

    /**
     * 请求0元支付
     */
    fun requestZeroPay(
        dealMoney: BigDecimal,
        termMoneyId: Long,
        dealTotalMoney: BigDecimal,
        feeDeal: String,
        strType: String = "0"
    )

    fun requestAliPay(
        dealMoney: BigDecimal,
        termMoneyId: Long,
        dealTotalMoney: BigDecimal,
        feeDeal: String,
        strType: String = "0",
        signList: Boolean = false
    )

    fun requestPayment(feeDeal: String)

    /**
     * 开始请求订单是否付款
     */
    fun beginRequestOrderStatus(feeDeal: String?, isCheck: Boolean,isLoop:Boolean,isSigned:Boolean=false)

    fun destroy()


    fun requestRingOrder( ringId:Long,ringPrice:String,type:String?)
}

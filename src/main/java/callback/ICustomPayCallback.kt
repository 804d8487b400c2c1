package callback

/**
 * Outcome of one client payment (WeChat or Alipay). Success only means the pay app reported it;
 * the order is then checked with the server.
 */
interface ICustomPayCallback {
    fun onSuccess()
    fun onFailed(code: Int, msg: String?)
    fun onCancel() {}
}

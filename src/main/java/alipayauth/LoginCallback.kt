package alipayauth

/** Outcome of one Alipay sign-in: the auth code, a cancel, or a failure with Alipay's memo and status. */
interface LoginCallback {
    fun onSuccess(authCode: String?)
    fun onCancel()
    fun onFailed(memo: String?, result: String?)
}

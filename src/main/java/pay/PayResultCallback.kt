package pay

/**
 * Told whether the member purchase went through.
 */
interface PayResultCallback {
    fun onPayResult(paid: Boolean)
}

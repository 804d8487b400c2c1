package callback

/**
 * Told whether a page opened for a result (the member page) ended in success.
 */
interface LaunchCallback {
    fun onResult(success: Boolean)
}

package splash

/**
 * Told when the launcher's splash ad is on screen. One listener at a time; none is registered
 * until someone calls setInstance.
 */
fun interface SplashCallback {
    fun onSplashShown()

    companion object {
        private var instance: SplashCallback? = null

        @JvmStatic
        fun getInstance(): SplashCallback? = instance

        @JvmStatic
        fun setInstance(callback: SplashCallback?) {
            instance = callback
        }
    }
}

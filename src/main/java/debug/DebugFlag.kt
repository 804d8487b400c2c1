package debug

/** One switch for the current process, read and set under the names its callers use. */
object DebugFlag {
    @JvmStatic
    var isDebug: Boolean = false

    @JvmStatic
    var userRingStatus: Boolean
        get() = isDebug
        set(value) {
            isDebug = value
        }

    @JvmStatic fun isEnabled(): Boolean = isDebug
    @JvmStatic fun setEnabled(enabled: Boolean) { isDebug = enabled }
    @JvmStatic fun isDebugEnabled(): Boolean = isDebug
    @JvmStatic fun setDebugEnabled(enabled: Boolean) { isDebug = enabled }
}

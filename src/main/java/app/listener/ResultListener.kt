package app.listener

/**
 * Like SelectListener, but the value arrives via onAccept and onTimeout is added.
 */
interface ResultListener {
    fun onAccept(value: String)
    fun onTimeout()
    fun onCancel()
    fun onClose()
}

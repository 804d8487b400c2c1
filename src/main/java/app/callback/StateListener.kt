/*
 * A listener with three methods, for dismiss, confirm and cancel events.
 */
package app.callback

interface StateListener {
    fun onDismiss()
    fun onConfirm()
    fun onCancel()
}

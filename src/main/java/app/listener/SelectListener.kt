package app.listener

/**
 * Callbacks for a choice: the picked string, a cancel, or a close.
 */
interface SelectListener {
    fun onSelect(value:String)
    fun onCancel()
    fun onClose()
}

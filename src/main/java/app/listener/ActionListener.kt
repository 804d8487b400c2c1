package app.listener

/**
 * 执行动作接口
 */
interface ActionListener {

    /**
     * Sent by both the gif and the PhotoPicker button.
     */
    fun onPickImageClick()

    fun onColorClick(color: String)

    fun onRetry()

    fun onNoneClick()

    fun onColorPickerClick()
}
